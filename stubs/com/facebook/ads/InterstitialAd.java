/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): only the members the app calls; no ad is ever loaded or shown. */
package com.facebook.ads;

import android.content.Context;

/** Loads nothing and never calls its listener. */
public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }
}
