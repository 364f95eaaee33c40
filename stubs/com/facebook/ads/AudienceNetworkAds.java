/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): only the members the app calls; no ad is ever loaded or shown. */
package com.facebook.ads;

import android.content.Context;

/** SDK initialisation: nothing to set up in the stand-in. */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
