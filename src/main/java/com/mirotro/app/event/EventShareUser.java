package com.mirotro.app.event;

/**
 * Share target chosen on a user's home page: 1-3 share the user, 4-6 share a feed item (WeChat
 * Moments, QQ, Weibo).
 */
public class EventShareUser {

    public int shareType;

    public EventShareUser(int shareType) {
        this.shareType = shareType;
    }
}
