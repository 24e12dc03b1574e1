package com.mirotro.app.event;

/**
 * Share target chosen on the video tab: 1 WeChat Moments, 2 QQ, 3 Weibo.
 */
public class EventShareVideo {

    public int shareType;

    public EventShareVideo(int shareType) {
        this.shareType = shareType;
    }
}
