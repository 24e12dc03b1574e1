package com.mirotro.app.event;

import com.mirotro.app.me.data.FansDataBean;

/**
 * Follow/unfollow tapped on a user in the friends list.
 */
public class EventFansData {

    public FansDataBean.DatasBean mBean;

    public EventFansData(FansDataBean.DatasBean mBean) {
        this.mBean = mBean;
    }
}
