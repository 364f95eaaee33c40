/*
 * Holds shared static values: one mutable on/off flag and ten strings, each produced by the packed
 * string decoder from entries 0 through 9 when the class is first loaded.
 */
package com.pelnerex.hd.mx.sax.video.player.constants;

/**
 * A general storage class for constants
 */
public class Constants {


    /**
     * Not final, so any code can change it at run time; it starts false.
     */
    public static boolean enabled = false;

    /**
     * Each key is decoded once during class initialization and is fixed from then on.
     */
    public static final String lookupKey0 = app.strings.PackedStringDecoder.decode(0);
    public static final String lookupKey1 = app.strings.PackedStringDecoder.decode(1);
    public static final String lookupKey2 = app.strings.PackedStringDecoder.decode(2);
    public static final String lookupKey3 = app.strings.PackedStringDecoder.decode(3);
    public static final String lookupKey4 = app.strings.PackedStringDecoder.decode(4);
    public static final String lookupKey5 = app.strings.PackedStringDecoder.decode(5);
    public static final String lookupKey6 = app.strings.PackedStringDecoder.decode(6);
    public static final String lookupKey7 = app.strings.PackedStringDecoder.decode(7);
    public static final String lookupKey8 = app.strings.PackedStringDecoder.decode(8);
    public static final String lookupKey9 = app.strings.PackedStringDecoder.decode(9);
}
