/*
 * A mutable holder of five display strings for one file, which the file properties dialog copies
 * into its text views unchanged. The values are kept as already formatted text rather than raw
 * numbers. Nothing here checks or formats them, and any field never set stays null.
 */
package com.pelnerex.hd.mx.sax.video.player.model;

public class FileInfo {

    private String duration;
    private String name;
    private String location;
    private String resolution;
    private String size;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
