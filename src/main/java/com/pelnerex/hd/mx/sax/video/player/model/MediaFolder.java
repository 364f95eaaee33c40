/*
 * A mutable record for one media folder: path, name, file count, total duration and total size,
 * which the properties dialog formats as bytes. The constructor gives the name and path decoded
 * defaults, sets count and size to 0 and sets duration to 1. The rest is plain getters and
 * setters.
 */
package com.pelnerex.hd.mx.sax.video.player.model;

/**
 * Holds information about a media folder
 */

public class MediaFolder
{
    private String path;
    private String name;
    private int count;
    /**
     * Total duration of the folder's videos in milliseconds; the properties dialog formats it.
     */
    private int duration;
    /**
     * A long, so totals of 2 GiB or more fit.
     */
    private long totalSize;

    public MediaFolder()
    {
        setName(app.strings.PackedStringDecoder.decode(25));
        // Duration starts at 1 rather than 0. Through formatDuration it still shows as zero
        // minutes and zero seconds.
        setDuration(1);
        setPath(app.strings.PackedStringDecoder.decode(26));
        setTotalSize(0);
        setCount(0);
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
