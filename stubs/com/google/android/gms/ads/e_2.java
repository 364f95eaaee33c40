/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): only the members the app calls, under the names it uses; no ad is ever loaded or shown. */
package com.google.android.gms.ads;

/** Ad size. */
public class e_2 {
    public static final e_2 g = new e_2();
}
