package com.mirotro.app.event;

import com.mirotro.app.me.data.TrackInfoData;

/**
 * An action on a feed item of the user's dynamics: type 1 follow, 2 like, 3 share.
 */
public class EventVideoDynamic {

    public TrackInfoData.DatasBean datasBean;
    public int type;

    public EventVideoDynamic(TrackInfoData.DatasBean datasBean, int type) {
        this.datasBean = datasBean;
        this.type = type;
    }
}
