package com.mirotro.app.event;

/**
 * Share target chosen on a channel's home screen: 1 WeChat Moments, 2 QQ, 3 Weibo.
 */
public class EventShareMain {

    public int shareType;

    public EventShareMain(int shareType) {
        this.shareType = shareType;
    }
}
