package com.mirotro.app.event;

/**
 * The user logged out; the main screen closes.
 */
public class EventLogOut {
}
