/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): only the members the app calls; no ad is ever loaded or shown. */
package com.google.android.gms.ads;

/** The app overrides these callbacks; the stand-in never calls them. */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }
}
