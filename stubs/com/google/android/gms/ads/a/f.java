/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): only the members the app calls, under the names it uses; no ad is ever loaded or shown. */
package com.google.android.gms.ads.a;

import android.content.Context;

import com.google.android.gms.ads.b_2;

/** Publisher interstitial: it loads nothing and never calls its listener. */
public class f {
    public f(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(d request) {
    }

    public void a(b_2 listener) {
    }
}
