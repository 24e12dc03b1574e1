/*
 * Models a courseware entry: a top-level record with an image URL, name, id, type and a list of
 * VideoBean items, each carrying channel, author, counter and status fields. VideoBean implements
 * Parcelable, so single items can be written into an Android Parcel and rebuilt through CREATOR.
 * The outer class is a plain bean and is not parcelable itself. Rebuilding depends on
 * writeToParcel and the Parcel constructor handling the same fields, with the same types, in the
 * same order. Equality and hashing of VideoBean use only id, so collections treat two items with
 * the same id as one.
 */
package com.mirotro.app.main.fragment.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

public class CourseWareBaen {
    private String operationImgUrl;
    private String name;
    private String operationId;
    private String type;
    /**
     * Held by reference: setVideo stores the caller's list and getVideo returns that same list, so
     * changes made through either side are seen by both. It is null until set.
     */
    private List<VideoBean> video;

    public String getOperationImgUrl() {
        return operationImgUrl;
    }

    public void setOperationImgUrl(String operationImgUrl) {
        this.operationImgUrl = operationImgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    public void setVideo(List<VideoBean> video) {
        this.video = video;
    }

    /**
     * One playable item. The only constructor declared reads a Parcel, so instances come either
     * from the outer list as filled by other code or from CREATOR.
     */
    public static class VideoBean implements Parcelable {

        private String channelId;
        private String channelName;
        private String channelIconUrl;
        private String channelRemark;
        private String url;
        private String thumbnail;
        private String id;
        private String name;
        private String remark;
        private String authorlId;
        private String authorlName;
        private String authorImgUrl;
        private int viewedTimes;
        private int duration;
        /**
         * Kept as a String, while duration beside it is an int; the two are stored independently
         * and never converted into each other.
         */
        private String coursewareDuration;
        private long createTime;
        private int comentNum;
        private int sharingTimes;
        private int likesTimes;
        private int mediaType;
        /**
         * Both status flags cross a Parcel as one byte each, 1 for true and 0 for false.
         */
        private boolean selfAttentionStatus;
        private boolean selfLikesStatus;
        /**
         * Written with writeStringList and rebuilt with createStringArrayList, so after a round
         * trip the list is an ArrayList whatever List type was set, and a null list comes back as
         * null.
         */
        private List<String> tags;
        private int examStatus;
        private int coursewareStudyType;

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

        /**
         * Reads fields in exactly the order writeToParcel writes them: twelve strings from
         * channelId to authorImgUrl, then viewedTimes and duration as ints, coursewareDuration as
         * a string, createTime as a long, four more ints, two flag bytes, the tag list and two
         * final ints. Inserting, removing or reordering a field on one side only shifts every
         * later read onto the wrong value, so both methods must change together.
         */
        protected VideoBean(Parcel in) {
            channelId = in.readString();
            channelName = in.readString();
            channelIconUrl = in.readString();
            channelRemark = in.readString();
            url = in.readString();
            thumbnail = in.readString();
            id = in.readString();
            name = in.readString();
            remark = in.readString();
            authorlId = in.readString();
            authorlName = in.readString();
            authorImgUrl = in.readString();
            viewedTimes = in.readInt();
            duration = in.readInt();
            coursewareDuration = in.readString();
            createTime = in.readLong();
            comentNum = in.readInt();
            sharingTimes = in.readInt();
            likesTimes = in.readInt();
            mediaType = in.readInt();
            // Any nonzero byte reads as true, although writeToParcel only writes 1 or 0.
            selfAttentionStatus = in.readByte() != 0;
            selfLikesStatus = in.readByte() != 0;
            tags = in.createStringArrayList();
            examStatus = in.readInt();
            coursewareStudyType = in.readInt();
        }

        /**
         * Android uses CREATOR to rebuild VideoBean objects, and arrays of them, from a Parcel,
         * for example when an item is passed in an Intent extra or a Bundle.
         */
        public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
            @Override
            public VideoBean createFromParcel(Parcel in) {
                return new VideoBean(in);
            }

            // Returns an array of nulls of the requested length for the framework to fill.
            @Override
            public VideoBean[] newArray(int size) {
                return new VideoBean[size];
            }
        };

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

        public String getChannelIconUrl() {
            return channelIconUrl;
        }

        public void setChannelIconUrl(String channelIconUrl) {
            this.channelIconUrl = channelIconUrl;
        }

        public String getChannelRemark() {
            return channelRemark;
        }

        public void setChannelRemark(String channelRemark) {
            this.channelRemark = channelRemark;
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

        public int getViewedTimes() {
            return viewedTimes;
        }

        public void setViewedTimes(int viewedTimes) {
            this.viewedTimes = viewedTimes;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getCoursewareDuration() {
            return coursewareDuration;
        }

        public void setCoursewareDuration(String coursewareDuration) {
            this.coursewareDuration = coursewareDuration;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getLikesTimes() {
            return likesTimes;
        }

        public void setLikesTimes(int likesTimes) {
            this.likesTimes = likesTimes;
        }

        public int getComentNum() {
            return comentNum;
        }

        public void setComentNum(int comentNum) {
            this.comentNum = comentNum;
        }

        public int getSharingTimes() {
            return sharingTimes;
        }

        public void setSharingTimes(int sharingTimes) {
            this.sharingTimes = sharingTimes;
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

        public int getMediaType() {
            return mediaType;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * flags is ignored and every field is always written. Null strings are written too, and
         * Parcel records them so that readString later returns null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(channelId);
            dest.writeString(channelName);
            dest.writeString(channelIconUrl);
            dest.writeString(channelRemark);
            dest.writeString(url);
            dest.writeString(thumbnail);
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(remark);
            dest.writeString(authorlId);
            dest.writeString(authorlName);
            dest.writeString(authorImgUrl);
            dest.writeInt(viewedTimes);
            dest.writeInt(duration);
            dest.writeString(coursewareDuration);
            dest.writeLong(createTime);
            dest.writeInt(comentNum);
            dest.writeInt(sharingTimes);
            dest.writeInt(likesTimes);
            dest.writeInt(mediaType);
            dest.writeByte((byte) (selfAttentionStatus ? 1 : 0));
            dest.writeByte((byte) (selfLikesStatus ? 1 : 0));
            dest.writeStringList(tags);
            dest.writeInt(examStatus);
            dest.writeInt(coursewareStudyType);
        }

        /**
         * Compares only id. Two items with id "a" are equal even if their names, counts or flags
         * differ, so List.contains, indexOf and remove match on id alone. A null argument or any
         * object that is not a VideoBean gives false. This object's id must be non-null because
         * id.equals is called on it.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof VideoBean) {
                VideoBean videoBean = (VideoBean) obj;
                return id.equals(videoBean.id);
            }
            return false;
        }

        /**
         * Derived from id alone so that it stays consistent with equals. Objects.hashCode gives 0
         * when id is null.
         */
        @Override
        public int hashCode() {
            return Objects.hashCode(id);
        }
    }
}
