package com.pelnerex.hd.mx.sax.video.player.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import com.pelnerex.hd.mx.sax.video.player.model.MediaFile;

public class PrefsHelper {
    public static int getIntPref(Context context, String key) {
        // A key that was never saved reads as 0, the same as a stored zero.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
    }

    // Stores the file's playback position under its path as key
    public static void savePref(Context context, MediaFile file) {
        // A later save with the same path overwrites the position; commit writes synchronously on
        // the calling thread.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(file.getFilePath(), file.getPlaybackPosition()).commit();
    }
}
