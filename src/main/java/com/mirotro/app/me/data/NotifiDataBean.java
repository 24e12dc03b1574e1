/*
 * Holds five notification and privacy switches as Strings with plain getters and setters. The
 * values pass through as given, with no parsing or checking of the text they contain.
 */
package com.mirotro.app.me.data;

/**
 * 推送设置开关
 */
public class NotifiDataBean {
    /**
     * 允许他人关注我
     */
    private String allowAttention;
    /**
     * 允许他人评论我
     */
    private String allowComment;
    /**
     * 允许他人申请作者
     */
    private String allowApply;
    /**
     * 点播视频
     */
    private String vedioPush;
    /**
     * 课件推送
     */
    private String coursewarePush;

    public String getVedioPush() {
        return vedioPush;
    }

    public void setVedioPush(String vedioPush) {
        this.vedioPush = vedioPush;
    }

    public String getCoursewarePush() {
        return coursewarePush;
    }

    public void setCoursewarePush(String coursewarePush) {
        this.coursewarePush = coursewarePush;
    }

    public String getAllowAttention() {
        return allowAttention;
    }

    public void setAllowAttention(String allowAttention) {
        this.allowAttention = allowAttention;
    }

    public String getAllowComment() {
        return allowComment;
    }

    public void setAllowComment(String allowComment) {
        this.allowComment = allowComment;
    }

    public String getAllowApply() {
        return allowApply;
    }

    public void setAllowApply(String allowApply) {
        this.allowApply = allowApply;
    }
}
