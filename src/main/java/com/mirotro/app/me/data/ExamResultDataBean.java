/*
 * Holds the outcome of a submitted exam: the result code, the score as text, a time value and the
 * retries still allowed.
 */
package com.mirotro.app.me.data;

/**
 * Result of submitanswer. examResult 1 means passed; canExamRetryTimes -1 means unlimited.
 */
public class ExamResultDataBean {

    private int examResult;
    /**
     * Kept as a String, so it is passed along as it arrives, with no number parsing.
     */
    private String examScore;
    private long examTime;
    private int canExamRetryTimes;

    public int getExamResult() {
        return examResult;
    }

    public String getExamScore() {
        return examScore;
    }

    public long getExamTime() {
        return examTime;
    }

    public int getCanExamRetryTimes() {
        return canExamRetryTimes;
    }
}
