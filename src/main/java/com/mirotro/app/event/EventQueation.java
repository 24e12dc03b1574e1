package com.mirotro.app.event;

/**
 * A question was answered; the Q&A screen reloads its unanswered list.
 */
public class EventQueation {
}
