package com.mirotro.app.event;

import com.mirotro.app.me.data.HistoryDataBean;

import java.util.List;

/**
 * The history list after its check states changed.
 */
public class EventHistory {

    public List<HistoryDataBean.DatasBean> datasBean;

    public EventHistory(List<HistoryDataBean.DatasBean> datasBean) {
        this.datasBean = datasBean;
    }
}
