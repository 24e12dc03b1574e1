package com.mirotro.app.event;

/**
 * An operation on a system message: type "0" delete, "1" sent for an unread message, "2" for a read
 * one (read toggle).
 */
public class EventMsgOpe {

    public String systemMessageId;
    public String type;

    public EventMsgOpe(String systemMessageId, String type) {
        this.systemMessageId = systemMessageId;
        this.type = type;
    }
}
