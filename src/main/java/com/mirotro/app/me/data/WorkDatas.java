package com.mirotro.app.me.data;

import com.mirotro.app.main.fragment.modle.bean.VideoDataBean;

import java.util.List;

/**
 * One page of a user's works (userWorks).
 */
public class WorkDatas {

    private int pages;
    private List<DatasBean> datas;

    public int getPages() {
        return pages;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * A work; it has the shape of a content-list item, so it reuses that bean.
     */
    public static class DatasBean extends VideoDataBean.DatasBean {
    }
}
