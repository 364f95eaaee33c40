/* Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): only the members the app calls, under the names it uses; no ad is ever loaded or shown. */
package com.google.android.gms.ads.d;

/** Initialisation status. */
public interface b {
}
