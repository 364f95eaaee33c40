/*
 * Static helpers that start activities from a caller-supplied Context, taking every action, type,
 * extra, URI and message from PackedStringDecoder by index. shareApp wraps an intent carrying the
 * package name in a chooser; openStore and openLink each try one intent and recover from any
 * exception, by a second intent or a short toast.
 */
package com.pelnerex.hd.mx.sax.video.player.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.strings.PackedStringDecoder;

public class IntentHelper {
    public static void shareApp(Context context) {
        String packageName = context.getPackageName();
        Intent sendIntent = new Intent(PackedStringDecoder.decode(130));
        sendIntent.setType(PackedStringDecoder.decode(131));
        // The package name is read at runtime and appended to a decoded prefix, so this extra
        // follows whichever package the app is installed under.
        sendIntent.putExtra(PackedStringDecoder.decode(132), PackedStringDecoder.decode(133) + packageName);
        sendIntent.putExtra(PackedStringDecoder.decode(134), PackedStringDecoder.decode(135));
        context.startActivity(Intent.createChooser(sendIntent, PackedStringDecoder.decode(136)));
    }

    public static void openStore(Context context) {
        try {
            // The catch block's own startActivity is not guarded, so if the alternative target
            // also fails, that exception reaches the caller.
            context.startActivity(new Intent(PackedStringDecoder.decode(137), Uri.parse(PackedStringDecoder.decode(138))));
        } catch (Exception e) {
            // First target could not be opened; try the alternative one
            context.startActivity(new Intent(PackedStringDecoder.decode(139), Uri.parse(PackedStringDecoder.decode(140))));
        }
    }

    public static void openLink(Context context) {
        try {
            context.startActivity(new Intent(PackedStringDecoder.decode(141), Uri.parse(PackedStringDecoder.decode(142))));
        } catch (Exception e) {
            Toast.makeText(context, PackedStringDecoder.decode(143), Toast.LENGTH_SHORT).show();
        }
    }
}
