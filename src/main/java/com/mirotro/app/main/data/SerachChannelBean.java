package com.mirotro.app.main.data;

import com.mirotro.app.main.fragment.modle.bean.ChaneelDataBean;

import java.util.List;

/**
 * Channels found by a search (searchChannel).
 */
public class SerachChannelBean {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * A found channel; it has the shape of a channel-list item, so it reuses that bean.
     */
    public static class DatasBean extends ChaneelDataBean {
    }
}
