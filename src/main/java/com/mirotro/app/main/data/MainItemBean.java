/*
 * Describes one link entry with a type, channel id, URL, icon URL and name, all given to the only
 * constructor. id is not a constructor argument, so it stays null until setId runs. Every field
 * has a setter, so entries can change after creation.
 */
package com.mirotro.app.main.data;

public class MainItemBean {

    private String id;

    private int linkType;

    private String channelId;

    private String linkUrl;

    private String linkIconUrl;

    private String linkName;

    /**
     * Takes no id; callers that need one must call setId afterwards.
     */
    public MainItemBean(int linkType, String channelId, String linkUrl, String linkIconUrl, String linkName) {
        this.linkType = linkType;
        this.channelId = channelId;
        this.linkUrl = linkUrl;
        this.linkIconUrl = linkIconUrl;
        this.linkName = linkName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkIconUrl() {
        return linkIconUrl;
    }

    public void setLinkIconUrl(String linkIconUrl) {
        this.linkIconUrl = linkIconUrl;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }
}
