/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): only the members the app calls; no ad is ever loaded or shown. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Nothing to set up in the stand-in. */
public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }

    public static void initialize(Context context, String appId) {
    }
}
