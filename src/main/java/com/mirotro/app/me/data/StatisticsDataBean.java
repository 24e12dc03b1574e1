/*
 * Holds five integer counters for a statistics view; nothing here relates them, so total is not
 * computed from the others.
 */
package com.mirotro.app.me.data;

/**
 * 数据统计
 */
public class StatisticsDataBean {
    /**
     * Unset counts stay 0 because int fields default to zero, so an absent value and a real zero
     * look the same.
     */
    private int total;
    private int study;
    private int studied;
    private int notStudy;
    private int tested;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getStudy() {
        return study;
    }

    public void setStudy(int study) {
        this.study = study;
    }

    public int getStudied() {
        return studied;
    }

    public void setStudied(int studied) {
        this.studied = studied;
    }

    public int getNotStudy() {
        return notStudy;
    }

    public void setNotStudy(int notStudy) {
        this.notStudy = notStudy;
    }

    public int getTested() {
        return tested;
    }

    public void setTested(int tested) {
        this.tested = tested;
    }
}
