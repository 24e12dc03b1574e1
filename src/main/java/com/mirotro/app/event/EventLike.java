package com.mirotro.app.event;

/**
 * The like state of the playing item (posted, no subscriber).
 */
public class EventLike {

    public boolean isLike;

    public EventLike(boolean isLike) {
        this.isLike = isLike;
    }
}
