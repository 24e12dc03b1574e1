package com.mirotro.app.event;

import com.mirotro.app.me.data.TrackInfoData;

/**
 * An action on a feed item of a user's home page: type 0 open the followed user, 1 follow, 2 like,
 * 3 share.
 */
public class EventHomePage {

    public TrackInfoData.DatasBean datasBean;
    public int type;

    public EventHomePage(TrackInfoData.DatasBean datasBean, int type) {
        this.datasBean = datasBean;
        this.type = type;
    }
}
