/*
 * Holds one page of video results: paging fields plus a datas list of DatasBean items. The bean
 * only stores what is set on it and never checks the paging values against each other or against
 * the list size. DatasBean is a plain per-item record. Unlike CourseWareBaen.VideoBean, it is not
 * parcelable, it keeps its view, like, comment and share counts as Strings, and it holds its tags
 * as an untyped Object. Its equals matches items by id only, and its toString prints every field
 * except position.
 */
package com.mirotro.app.main.fragment.modle.bean;

import androidx.annotation.Nullable;

import java.util.List;

public class VideoDataBean {
    private int currentPage;
    private int pageSize;
    private int startRow;
    private int endRow;
    /**
     * total and pages are stored independently. Nothing here keeps pages equal to total divided by
     * pageSize rounded up, as in 45 items at 20 per page giving 3.
     */
    private int total;
    private int pages;
    /**
     * Held by reference and null until setDatas is called; getDatas returns that same list.
     */
    private List<DatasBean> datas;

    /**
     * Returns currentPage with no bounds check, so 0 or a page beyond pages comes back unchanged.
     */
    public int getcurrentPage() {
        return currentPage;
    }

    public void setcurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getStartRow() {
        return startRow;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }


    public int getEndRow() {
        return endRow;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One entry of datas. Every field is set directly through its setter with no validation.
     */
    public static class DatasBean {
        /**
         * Kept only for callers to read back; it takes part in neither toString nor equals.
         */
        private int position;
        private String channelId;
        private String channelName;
        private String url;
        private String channelIconUrl;
        private String thumbnail;
        private String id;
        private String name;
        private String authorlId;
        private String authorlName;
        private String authorImgUrl;
        /**
         * Typed as Object, so a caller must check its runtime type before treating it as a list or
         * a string.
         */
        private Object tags;
        /**
         * viewedTimes, and likesTimes, comentNum and sharingTimes below, are Strings. Arithmetic
         * on them needs parsing first, and a null or non-numeric value must be handled.
         */
        private String viewedTimes;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getExamStatus() {
            return examStatus;
        }

        public void setExamStatus(int examStatus) {
            this.examStatus = examStatus;
        }

        public int getCoursewareStudyType() {
            return coursewareStudyType;
        }

        public void setCoursewareStudyType(int coursewareStudyType) {
            this.coursewareStudyType = coursewareStudyType;
        }

        private int examStatus;
        private int coursewareStudyType;

        private String coursewareDuration;
        private String remark;
        private String uploadTime;
        private String likesTimes;
        private String comentNum;
        private String sharingTimes;
        /**
         * hasExam is a separate flag from examStatus; the bean does not derive one from the other.
         */
        private boolean hasExam;
        private boolean selfAttentionStatus;
        private boolean selfLikesStatus;
        private int mediaType;
        /**
         * createTime is a long while uploadTime is a String; both are kept as given and never
         * converted into each other.
         */
        private long createTime;

        public int getMediaType() {
            return mediaType;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public boolean isSelfAttentionStatus() {
            return selfAttentionStatus;
        }

        public void setSelfAttentionStatus(boolean selfAttentionStatus) {
            this.selfAttentionStatus = selfAttentionStatus;
        }

        public boolean isSelfLikesStatus() {
            return selfLikesStatus;
        }

        public void setSelfLikesStatus(boolean selfLikesStatus) {
            this.selfLikesStatus = selfLikesStatus;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getChannelIconUrl() {
            return channelIconUrl;
        }

        public void setChannelIconUrl(String channelIconUrl) {
            this.channelIconUrl = channelIconUrl;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }

        public String getLikesTimes() {
            return likesTimes;
        }

        public void setLikesTimes(String likesTimes) {
            this.likesTimes = likesTimes;
        }

        public String getComentNum() {
            return comentNum;
        }

        public void setComentNum(String comentNum) {
            this.comentNum = comentNum;
        }

        public String getSharingTimes() {
            return sharingTimes;
        }

        public void setSharingTimes(String sharingTimes) {
            this.sharingTimes = sharingTimes;
        }

        public boolean isHasExam() {
            return hasExam;
        }

        public void setHasExam(boolean hasExam) {
            this.hasExam = hasExam;
        }


        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAuthorlId() {
            return authorlId;
        }

        public void setAuthorlId(String authorlId) {
            this.authorlId = authorlId;
        }

        public String getAuthorlName() {
            return authorlName;
        }

        public void setAuthorlName(String authorlName) {
            this.authorlName = authorlName;
        }

        public String getAuthorImgUrl() {
            return authorImgUrl;
        }

        public void setAuthorImgUrl(String authorImgUrl) {
            this.authorImgUrl = authorImgUrl;
        }

        public Object getTags() {
            return tags;
        }

        public void setTags(Object tags) {
            this.tags = tags;
        }

        public String getViewedTimes() {
            return viewedTimes;
        }

        public void setViewedTimes(String viewedTimes) {
            this.viewedTimes = viewedTimes;
        }

        public String getCoursewareDuration() {
            return coursewareDuration;
        }

        public void setCoursewareDuration(String coursewareDuration) {
            this.coursewareDuration = coursewareDuration;
        }

        /**
         * Builds a debug string of all fields except position. String fields go in single quotes,
         * while tags, booleans and numbers are printed bare; a null string prints as 'null' inside
         * the quotes.
         */
        @Override
        public String toString() {
            return "DatasBean{" +
                    "channelId='" + channelId + '\'' +
                    ", channelName='" + channelName + '\'' +
                    ", url='" + url + '\'' +
                    ", channelIconUrl='" + channelIconUrl + '\'' +
                    ", thumbnail='" + thumbnail + '\'' +
                    ", id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", authorlId='" + authorlId + '\'' +
                    ", authorlName='" + authorlName + '\'' +
                    ", authorImgUrl='" + authorImgUrl + '\'' +
                    ", tags=" + tags +
                    ", viewedTimes='" + viewedTimes + '\'' +
                    ", coursewareDuration='" + coursewareDuration + '\'' +
                    ", remark='" + remark + '\'' +
                    ", uploadTime='" + uploadTime + '\'' +
                    ", likesTimes='" + likesTimes + '\'' +
                    ", comentNum='" + comentNum + '\'' +
                    ", sharingTimes='" + sharingTimes + '\'' +
                    ", hasExam=" + hasExam +
                    ", selfAttentionStatus=" + selfAttentionStatus +
                    ", selfLikesStatus=" + selfLikesStatus +
                    ", mediaType=" + mediaType +
                    ", examStatus=" + examStatus +
                    ", coursewareStudyType=" + coursewareStudyType +
                    ", createTime=" + createTime +
                    '}';
        }

        /**
         * Matches on id only, like VideoBean: an item equals any other DatasBean with the same id,
         * whatever its counts or flags, and anything that is not a DatasBean gives false. This
         * item's id must be non-null because id.equals is called on it.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof DatasBean) {
                DatasBean datasBean = (DatasBean) obj;
                return id.equals(datasBean.id);
            }
            return false;
        }
    }
}
