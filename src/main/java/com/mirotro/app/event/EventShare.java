package com.mirotro.app.event;

/**
 * Share target chosen for the item on the video detail screen: 1 WeChat Moments, 2 QQ, 3 Weibo; 4
 * comes from the player's like button.
 */
public class EventShare {

    public int shareType;

    public EventShare(int shareType) {
        this.shareType = shareType;
    }
}
