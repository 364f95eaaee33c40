/*
 * Carries data for one media file: names and paths, its folder and index within that folder, a
 * playback position, rotation, size, duration, an optional thumbnail, a tag and a selection flag.
 * The no-argument constructor fills every field through its setter. String fields get decoded
 * entries 10 to 15, numbers get zero, and the thumbnail and tag get null. Everything else is plain
 * getting and setting, with no checks between related fields.
 */
package com.pelnerex.hd.mx.sax.video.player.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * Holds information about a media file
 */

public class MediaFile implements Serializable
{

    private String fileName;
    private String path;
    private String title;
    private String folderPath;
    private String folderName;
    private String filePath;
    /**
     * Four int fields declared together; the constructor sets each one to 0.
     */
    private int playbackPosition,folderIndex,indexInFolder,rotation;
    /**
     * Size is a long, so a file of 2 GiB or more is held without overflow.
     */
    private long size;
    /**
     * A long, unlike MediaFolder's int duration; it defaults to 0.
     */
    private long duration;
    /**
     * Null until a caller sets one.
     */
    private Bitmap thumbnail;
    private String tag;
    /**
     * The selection state, which the constructor clears.
     */
    private boolean selected;

    public MediaFile()
    {
        setRotation(0);
        setFileName(app.strings.PackedStringDecoder.decode(10));
        setFilePath(app.strings.PackedStringDecoder.decode(11));
        setFolderPath(app.strings.PackedStringDecoder.decode(12));
        setFolderName(app.strings.PackedStringDecoder.decode(13));
        setPath(app.strings.PackedStringDecoder.decode(14));
        setTitle(app.strings.PackedStringDecoder.decode(15));
        setFolderIndex(0);
        setIndexInFolder(0);
        setDuration(0);
        setSize(0);
        setPlaybackPosition(0);
        setThumbnail(null);
        // The tag is left null, unlike the string fields above, which get decoded defaults.
        setTag(null);
        setSelected(false);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public int getFolderIndex() {
        return folderIndex;
    }

    public void setFolderIndex(int folderIndex) {
        this.folderIndex = folderIndex;
    }

    public int getIndexInFolder() {
        return indexInFolder;
    }

    public void setIndexInFolder(int indexInFolder) {
        this.indexInFolder = indexInFolder;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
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

    public int getPlaybackPosition() {
        return playbackPosition;
    }

    public void setPlaybackPosition(int playbackPosition) {
        this.playbackPosition = playbackPosition;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

}
