package com.mirotro.app.main.fragment.modle.bean;

/**
 * A home banner. adType 0 opens the courseware whose id is linkUrl; any other type opens linkUrl
 * in the web view.
 */
public class BannerBean {

    private String id;
    private String url;
    private String linkUrl;
    private int adType;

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
}
