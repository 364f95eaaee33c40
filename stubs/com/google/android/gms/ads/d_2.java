/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): only the members the app calls, under the names it uses; no ad is ever loaded or shown. */
package com.google.android.gms.ads;

/** Ad request, made by its builder a_2. */
public class d_2 {
    public static class a_2 {
        public a_2 b(String testDevice) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
