package com.mirotro.app.event;

import com.mirotro.app.main.fragment.modle.bean.VideoDataBean;

/**
 * An action on a video-list item on the video tab: type 1 like, 2 share; position is its list
 * position.
 */
public class EventVideo {

    public VideoDataBean.DatasBean datasBean;
    public int type;
    public int position;

    public EventVideo(VideoDataBean.DatasBean datasBean, int type, int position) {
        this.datasBean = datasBean;
        this.type = type;
        this.position = position;
    }
}
