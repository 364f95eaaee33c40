/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): only the members the app calls, under the names it uses; no ad is ever loaded or shown. */
package com.google.android.gms.ads;

import android.content.Context;

/** SDK initialisation: nothing to set up in the stand-in. */
public class i {
    public static void a(Context context, com.google.android.gms.ads.d.c listener) {
    }

    public static void a(Context context, String appId) {
    }
}
