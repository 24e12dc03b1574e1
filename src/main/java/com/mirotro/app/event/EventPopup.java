package com.mirotro.app.event;

/**
 * A button of an exam result popup: isNews false from the pass popup; true from the fail popup with
 * type 1 retry, 2 close.
 */
public class EventPopup {

    public boolean isNews;
    public int type;

    public EventPopup(boolean isNews, int type) {
        this.isNews = isNews;
        this.type = type;
    }
}
