package com.mirotro.app.event;

/**
 * Rating of an answered question: type 1 good, 0 bad.
 */
public class ConsultEvent {

    public int type;
    public String consultingId;

    public ConsultEvent(int type, String consultingId) {
        this.type = type;
        this.consultingId = consultingId;
    }
}
