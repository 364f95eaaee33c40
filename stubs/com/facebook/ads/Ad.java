/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): only the members the app calls; no ad is ever loaded or shown. */
package com.facebook.ads;

public interface Ad {
}
