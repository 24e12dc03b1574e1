package com.mirotro.app.event;

/**
 * Share target chosen for a dynamic: 1 WeChat Moments, 2 QQ, 3 Weibo.
 */
public class EventShareDynamic {

    public int shareType;

    public EventShareDynamic(int shareType) {
        this.shareType = shareType;
    }
}
