/*
 * Holds the header values of one channel: its id, name and remark, two counts (fansNum and
 * viewedTimes) and the attention flag, each read through a getter.
 */
package com.mirotro.app.main.modle;

/**
 * Header of a channel's home screen (channelHead).
 */
public class ChannelHeadData {

    private String channelId;
    private String channelName;
    private String channelRemark;
    /**
     * Both counts are 0 and attention is false when never set.
     */
    private int fansNum;
    private int viewedTimes;
    private boolean attention;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelRemark() {
        return channelRemark;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getViewedTimes() {
        return viewedTimes;
    }

    public boolean isAttention() {
        return attention;
    }
}
