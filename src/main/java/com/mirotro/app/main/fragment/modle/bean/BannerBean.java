package com.mirotro.app.main.fragment.modle.bean;

/**
 * A home banner. adType 0 opens the courseware whose id is linkUrl; any other type opens linkUrl
 * in the web view under title.
 */
public class BannerBean {

    private String id;
    private String url;
    private String linkUrl;
    private int adType;
    private String title;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getAdType() {
        return adType;
    }

    public String getTitle() {
        return title;
    }
}
