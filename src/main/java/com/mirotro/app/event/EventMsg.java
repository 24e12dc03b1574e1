package com.mirotro.app.event;

/**
 * Asks the main screen to open the message centre.
 */
public class EventMsg {
}
