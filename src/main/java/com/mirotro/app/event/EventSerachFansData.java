package com.mirotro.app.event;

import com.mirotro.app.me.data.FansDataBean;

/**
 * Follow/unfollow tapped on a user in the search results.
 */
public class EventSerachFansData {

    public FansDataBean.DatasBean mBean;

    public EventSerachFansData(FansDataBean.DatasBean mBean) {
        this.mBean = mBean;
    }
}
