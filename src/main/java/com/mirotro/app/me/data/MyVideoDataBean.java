package com.mirotro.app.me.data;

import com.mirotro.app.main.fragment.modle.bean.VideoDataBean;

import java.util.List;

/**
 * One page of the user's own videos (myVideoContents).
 */
public class MyVideoDataBean {

    private int pages;
    private List<DatasBean> datas;

    public int getPages() {
        return pages;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * An own video: a content-list item plus its review state. verifyStatus "0" is under review,
     * "2" rejected (verifyFeedback says why), anything else passed on verifyTime.
     */
    public static class DatasBean extends VideoDataBean.DatasBean {
        private String verifyStatus;
        private String verifyFeedback;
        private long verifyTime;

        public String getVerifyStatus() {
            return verifyStatus;
        }

        public String getVerifyFeedback() {
            return verifyFeedback;
        }

        public long getVerifyTime() {
            return verifyTime;
        }
    }
}
