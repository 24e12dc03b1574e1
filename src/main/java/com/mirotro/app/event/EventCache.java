package com.mirotro.app.event;

import com.mirotro.app.main.data.PlayingCourwareBean;

import java.util.List;

/**
 * The cached-video list after its check states changed.
 */
public class EventCache {

    public List<PlayingCourwareBean> datasBean;

    public EventCache(List<PlayingCourwareBean> datasBean) {
        this.datasBean = datasBean;
    }
}
