package com.mirotro.app.main.data;

import com.mirotro.app.main.fragment.modle.bean.VideoDataBean;

import java.util.List;

/**
 * One page of the courseware of a home section (coursewareList).
 */
public class MoreCourseWareBean {

    private int pages;
    private List<DatasBean> datas;

    public int getPages() {
        return pages;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * A courseware or video item; it has the shape of a content-list item, so it reuses that bean.
     */
    public static class DatasBean extends VideoDataBean.DatasBean {
    }
}
