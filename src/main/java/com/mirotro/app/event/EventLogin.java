package com.mirotro.app.event;

/**
 * A password was set or changed successfully.
 */
public class EventLogin {
}
