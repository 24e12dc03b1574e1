/*
 * Holds one page of activity-feed entries. Each entry has a trackType plus two payload slots,
 * courseware and attention, and the type decides which slot is filled. AttentionBean describes one
 * user following another, together with whether the viewer follows the user who was followed. Both
 * classes override toString for logging.
 */
package com.mirotro.app.me.data;

import com.mirotro.app.main.data.PlayingCourwareBean;

import java.util.List;

/**
 * One page of a user's activity feed (track, userTrack).
 */
public class TrackInfoData {

    private int pages;
    private List<DatasBean> datas;

    public int getPages() {
        return pages;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * A feed entry. trackType 0: a channel published courseware, 1: a user published a video (both
     * fill courseware, which has the shape of the playing-item bean), 2: a user followed another
     * (fills attention).
     */
    public static class DatasBean {
        /**
         * Picks which payload applies: 0 and 1 read courseware, 2 reads attention. The unused slot
         * is expected to stay null, so readers should switch on this value before touching either
         * slot.
         */
        private int trackType;
        private PlayingCourwareBean courseware;
        private AttentionBean attention;

        public int getTrackType() {
            return trackType;
        }

        public PlayingCourwareBean getCourseware() {
            return courseware;
        }

        public AttentionBean getAttention() {
            return attention;
        }

        /**
         * Prints courseware and attention through their own toString methods; either may show as
         * "null", depending on trackType.
         */
        @Override
        public String toString() {
            return "DatasBean{" +
                    "trackType=" + trackType +
                    ", courseware=" + courseware +
                    ", attention=" + attention +
                    '}';
        }
    }

    /**
     * userId/userName/userImgUrl followed the user attentionId/attentionUserName/... at createTime;
     * selfAttentionStatus tells whether the viewer follows that user.
     */
    public static class AttentionBean {
        /**
         * The follower's fields; the attention-prefixed fields below belong to the user who was
         * followed.
         */
        private String userId;
        private String userName;
        private String userImgUrl;
        private String attentionId;
        private String attentionUserName;
        private String attentionUserImgUrl;
        private String attentionUserRemark;
        /**
         * A long, shown as it arrives; no unit conversion happens here.
         */
        private long createTime;
        private boolean selfAttentionStatus;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserImgUrl() {
            return userImgUrl;
        }

        public String getAttentionId() {
            return attentionId;
        }

        public String getAttentionUserName() {
            return attentionUserName;
        }

        public String getAttentionUserImgUrl() {
            return attentionUserImgUrl;
        }

        public String getAttentionUserRemark() {
            return attentionUserRemark;
        }

        public long getCreateTime() {
            return createTime;
        }

        public boolean isSelfAttentionStatus() {
            return selfAttentionStatus;
        }

        /**
         * Prints only userId, attentionId, createTime and selfAttentionStatus; names, image URLs
         * and the remark are left out.
         */
        @Override
        public String toString() {
            return "AttentionBean{" +
                    "userId='" + userId + '\'' +
                    ", attentionId='" + attentionId + '\'' +
                    ", createTime=" + createTime +
                    ", selfAttentionStatus=" + selfAttentionStatus +
                    '}';
        }
    }
}
