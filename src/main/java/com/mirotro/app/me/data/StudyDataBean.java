package com.mirotro.app.me.data;

import com.mirotro.app.main.fragment.modle.bean.VideoDataBean;

import java.util.List;

/**
 * One page of the user's study list (studyContents).
 */
public class StudyDataBean {

    private int pages;
    private List<DatasBean> datas;

    public int getPages() {
        return pages;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * A studied item; it has the shape of a content-list item, so it reuses that bean.
     */
    public static class DatasBean extends VideoDataBean.DatasBean {
    }
}
