package com.mirotro.app.event;

/**
 * Result of a submitted exam (1 = passed).
 */
public class EventOnLineExam {

    public int localPass;

    public EventOnLineExam(int localPass) {
        this.localPass = localPass;
    }
}
