/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): only the members the app calls; no ad is ever loaded or shown. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
