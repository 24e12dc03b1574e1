/*
 * Holds one channel's data as a plain mutable bean. Each private field has a getter and setter
 * that read or overwrite it directly, with no validation and no derived values. Until a setter
 * fills them, String fields are null, int fields are 0 and the boolean is false, so readers must
 * allow for unset values.
 */
package com.mirotro.app.main.fragment.modle.bean;

public class ChaneelDataBean {

    private String id;
    private String channelName;
    /**
     * Stored as given; the bean neither sorts by this value nor checks its range, so a negative or
     * duplicate order is kept unchanged.
     */
    private int channelOrder;
    private int showStatus;
    private String channelTag;
    private String channleImgUrl;
    private int recommendType;
    private String channleRemark;
    /**
     * A primitive boolean here, unlike the String field of the same name in UserInfo, so an unset
     * value reads as false rather than null.
     */
    private boolean selfAttentionStatus;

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

    public boolean isSelfAttentionStatus() {
        return selfAttentionStatus;
    }

    public void setSelfAttentionStatus(boolean selfAttentionStatus) {
        this.selfAttentionStatus = selfAttentionStatus;
    }
}
