package com.pelnerex.hd.mx.sax.video.player.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * Holds information about a media file
 */

public class MediaFile implements Serializable
{

    private String mime;
    private String path;
    private String title;
    private String artist;
    private String codec;
    private String label;
    private int count,width,height,rotation;
    /**
     * Size is a long, so a file of 2 GiB or more is held without overflow.
     */
    private long size;
    private long dateAdded;
    /**
     * Bitmap is not Serializable, so serializing an instance whose thumbnail is set will throw.
     */
    private Bitmap thumbnail;
    private String tag;
    private boolean selected;

    /**
     * Every string field starts from a decoded value rather than null; thumbnail and tag are the
     * only fields left null.
     */
    public MediaFile()
    {
        setRotation(0);
        setMime(app.strings.PackedStringDecoder.decode(10));
        setLabel(app.strings.PackedStringDecoder.decode(11));
        setArtist(app.strings.PackedStringDecoder.decode(12));
        setCodec(app.strings.PackedStringDecoder.decode(13));
        setPath(app.strings.PackedStringDecoder.decode(14));
        setTitle(app.strings.PackedStringDecoder.decode(15));
        setWidth(0);
        setHeight(0);
        setDateAdded(0);
        setSize(0);
        setCount(0);
        setThumbnail(null);
        setTag(null);
        setSelected(false);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCodec() {
        return codec;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
