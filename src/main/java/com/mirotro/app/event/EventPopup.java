package com.mirotro.app.event;

/**
 * A button of an exam result popup: isFailed false from the pass popup; true from the fail popup
 * with type 1 retry, 2 close.
 */
public class EventPopup {

    public boolean isFailed;
    public int type;

    public EventPopup(boolean isFailed, int type) {
        this.isFailed = isFailed;
        this.type = type;
    }
}
