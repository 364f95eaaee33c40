/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): only the members the app calls; no ad is ever loaded or shown. */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/** Loads nothing and never calls its listener. */
public class PublisherInterstitialAd {
    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(PublisherAdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }
}
