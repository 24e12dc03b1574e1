package com.mirotro.app.main.data;

import com.mirotro.app.main.fragment.modle.bean.VideoDataBean;

import java.util.List;

/**
 * Data of playCourseware / playVideo: the item being played (playingCourware for courseware,
 * playingVideo for a video) and the recommended items.
 */
public class VideoDeatilBean {

    private RecommendationListBean recommendationList;
    private PlayingCourwareBean playingCourware;
    private PlayingCourwareBean playingVideo;

    public RecommendationListBean getRecommendationList() {
        return recommendationList;
    }

    public PlayingCourwareBean getPlayingCourware() {
        return playingCourware;
    }

    public PlayingCourwareBean getPlayingVideo() {
        return playingVideo;
    }

    public static class RecommendationListBean {
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        /**
         * A recommended item; it has the shape of a content-list item, so it reuses that bean.
         */
        public static class DatasBean extends VideoDataBean.DatasBean {
        }
    }
}
