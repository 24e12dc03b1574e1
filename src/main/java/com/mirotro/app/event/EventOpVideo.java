package com.mirotro.app.event;

import com.mirotro.app.me.data.MyVideoDataBean;

/**
 * An action on an own video: type 0 open the action popup, 1 comments, 2 share, other delete.
 */
public class EventOpVideo {

    public MyVideoDataBean.DatasBean datasBean;
    public int type;

    public EventOpVideo(MyVideoDataBean.DatasBean datasBean, int type) {
        this.datasBean = datasBean;
        this.type = type;
    }
}
