package com.mirotro.app.event;

/**
 * Share target chosen on the search results screen: 1 WeChat Moments, 2 QQ, 3 Weibo.
 */
public class EventShareCommunity {

    public int shareType;

    public EventShareCommunity(int shareType) {
        this.shareType = shareType;
    }
}
