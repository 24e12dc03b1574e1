package com.mirotro.app.take_photo;

/**
 * Data of videotime: how long a recorded video may be.
 */
public class VideoTimeBean {

    private int videoTimeLength;

    public int getVideoTimeLength() {
        return videoTimeLength;
    }
}
