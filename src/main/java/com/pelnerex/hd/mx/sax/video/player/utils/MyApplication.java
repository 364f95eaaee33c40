/*
 * Application subclass that initializes the Audience Network ads SDK when the process starts,
 * after the framework's own setup.
 */
package com.pelnerex.hd.mx.sax.video.player.utils;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
    }
}
