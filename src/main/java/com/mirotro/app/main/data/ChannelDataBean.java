/*
 * Holds one channel's values: name, display order, show status, tag, image URL, recommend type,
 * remark and the user's own attention status. The class is only private fields with getter and
 * setter pairs and no logic. Nothing is checked or defaulted beyond Java's null and 0, so readers
 * must handle values that were never set.
 */
package com.mirotro.app.main.data;

/**
 * 频道列表数据
 */
public class ChannelDataBean {

    private String id;
    private String channelName;
    /**
     * A plain int, so an order that was never set reads as 0.
     */
    private int channelOrder;

    private int showStatus;

    private String channelTag;
    private String channleImgUrl;
    private int recommendType;

    private String channleRemark;

    /**
     * Declared as Object, so any value type is accepted, and callers must check its type before
     * casting.
     */
    private Object selfAttentionStatus;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getChannelOrder() {
        return channelOrder;
    }

    public void setChannelOrder(int channelOrder) {
        this.channelOrder = channelOrder;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public String getChannelTag() {
        return channelTag;
    }

    public void setChannelTag(String channelTag) {
        this.channelTag = channelTag;
    }

    public String getChannleImgUrl() {
        return channleImgUrl;
    }

    public void setChannleImgUrl(String channleImgUrl) {
        this.channleImgUrl = channleImgUrl;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }

    public String getChannleRemark() {
        return channleRemark;
    }

    public void setChannleRemark(String channleRemark) {
        this.channleRemark = channleRemark;
    }

    public Object getSelfAttentionStatus() {
        return selfAttentionStatus;
    }

    public void setSelfAttentionStatus(Object selfAttentionStatus) {
        this.selfAttentionStatus = selfAttentionStatus;
    }
}
