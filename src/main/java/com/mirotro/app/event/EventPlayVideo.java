package com.mirotro.app.event;

import com.mirotro.app.main.data.VideoDeatilBean;

/**
 * A recommended item was tapped on the video detail screen.
 */
public class EventPlayVideo {

    public VideoDeatilBean.RecommendationListBean.DatasBean datasBean;

    public EventPlayVideo(VideoDeatilBean.RecommendationListBean.DatasBean datasBean) {
        this.datasBean = datasBean;
    }
}
