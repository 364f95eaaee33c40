/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): only the members the app calls, under the names it uses; no ad is ever loaded or shown. */
package com.google.android.gms.ads;

/** Ad listener: the app overrides these callbacks; the stand-in never calls them. */
public class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }
}
