/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): only the members the app calls, under the names it uses; no ad is ever loaded or shown. */
package com.google.android.gms.ads.a;

/** Publisher ad request, made by its builder a_2. */
public class d {
    public static class a_2 {
        public d a() {
            return new d();
        }
    }
}
