package com.mirotro.app.event;

/**
 * Share target chosen for an own video or a dynamic: 1 WeChat Moments, 2 QQ, 3 Weibo.
 */
public class EventShareVideoMain {

    public int shareType;

    public EventShareVideoMain(int shareType) {
        this.shareType = shareType;
    }
}
