/*
 * Mutable holder filled through setters. Every field stays null, 0 or false until it is set. size
 * has a setter but no getter, so it can be stored but not read back through this class. time and
 * lastModifyTime are kept as text, while duration is a numeric long.
 */
package com.mirotro.app.entity;

import android.graphics.Bitmap;

/**
 * A video file on the device, as listed for publishing: path, display texts, duration and
 * thumbnail, and whether it is the chosen one.
 */
public class VideoInfo {

    private String filePath;
    private String title;
    private String size;
    private String time;
    private long duration;
    private String lastModifyTime;
    /**
     * Holding the Bitmap here keeps its pixel memory reachable for as long as this object is
     * referenced, for example while it sits in a list.
     */
    private Bitmap thumbnail;
    private boolean checked;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
