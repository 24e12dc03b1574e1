package com.mirotro.app.event;

/**
 * Follow/unfollow tapped on a channel in the search results; floowed is its current state.
 */
public class EventSerachChannel {

    public String chaneelId;
    public int position;
    public boolean floowed;

    public EventSerachChannel(String chaneelId, int position, boolean floowed) {
        this.chaneelId = chaneelId;
        this.position = position;
        this.floowed = floowed;
    }
}
