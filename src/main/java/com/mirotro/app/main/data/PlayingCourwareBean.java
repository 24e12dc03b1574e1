/*
 * Holds the courseware item that is playing and lets it pass between Android components as a
 * Parcelable. It carries channel and author details, counts, tags, media type, the user's
 * attention and like flags, exam and pass state, and a local path. writeToParcel writes every
 * field in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the two must always change together. Two instances are equal when their id
 * strings match, whatever their other fields hold. Counts such as viewedTimes, comentNum,
 * sharingTimes and likesTimes are strings, so callers parse them when they need numbers.
 */
package com.mirotro.app.main.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * 正在播放的视频学件
 */
public class PlayingCourwareBean implements Parcelable{

    private String channelId;
    private String channelName;
    private String url;
    private String thumbnail;
    private String id;
    private String name;
    private String authorlId;
    private String authorlName;
    private String authorImgUrl;
    private String viewedTimes;
    private String coursewareDuration;
    /**
     * Written with writeLong and read with readLong as the twelfth value in the parcel order.
     */
    private long createTime;
    private String comentNum;
    private String sharingTimes;
    private String likesTimes;
    /**
     * Written with writeStringList and rebuilt with createStringArrayList, so after a round trip
     * it is an ArrayList, and a null list comes back as null.
     */
    private List<String> tags;
    private int mediaType;
    /**
     * Both flags travel as one byte, 1 for true and 0 for false; any non-zero byte reads back as
     * true.
     */
    private boolean selfAttentionStatus;
    private boolean selfLikesStatus;
    private String remark;
    private String authorRemark;
    private String channelIconUrl;
    private String channelRemark;
    private int check;
    private int coursewareStudyType; //学件所属课程类型
    private int examStatus;  //学件测验状态
    private int passStatus; //测验是否通过
    private int directRelation;
    private int canExamRetryTimes;

    /**
     * Leaves every field at Java's default: null strings and list, 0 numbers and false flags.
     */
    public PlayingCourwareBean() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A read out of step shifts every
     * later value. For example, swapping two readInt calls swaps those two fields, and putting a
     * readString where a readInt belongs misreads every following value.
     */
    protected PlayingCourwareBean(Parcel in) {
        channelId = in.readString();
        channelName = in.readString();
        url = in.readString();
        thumbnail = in.readString();
        id = in.readString();
        name = in.readString();
        authorlId = in.readString();
        authorlName = in.readString();
        authorImgUrl = in.readString();
        viewedTimes = in.readString();
        coursewareDuration = in.readString();
        createTime = in.readLong();
        comentNum = in.readString();
        sharingTimes = in.readString();
        likesTimes = in.readString();
        tags = in.createStringArrayList();
        mediaType = in.readInt();
        // Turns the byte written for each flag back into a boolean: 1 gives true, 0 gives false.
        selfAttentionStatus = in.readByte() != 0;
        selfLikesStatus = in.readByte() != 0;
        remark = in.readString();
        authorRemark = in.readString();
        channelIconUrl = in.readString();
        channelRemark = in.readString();
        check = in.readInt();
        coursewareStudyType = in.readInt();
        examStatus = in.readInt();
        // localPath, state and examId are declared further down but sit here in the order, between
        // examStatus and passStatus, on both the read and write side.
        localPath = in.readString();
        state = in.readInt();
        examId = in.readString();
        passStatus = in.readInt();
        directRelation = in.readInt();
        canExamRetryTimes = in.readInt();
    }

    /**
     * Android finds this field by name when rebuilding the object from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<PlayingCourwareBean> CREATOR = new Creator<PlayingCourwareBean>() {
        @Override
        public PlayingCourwareBean createFromParcel(Parcel in) {
            return new PlayingCourwareBean(in);
        }

        @Override
        public PlayingCourwareBean[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new PlayingCourwareBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no field holds a file descriptor that needs special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format the Parcel constructor reads. A new field needs a
        // write here and a read at the same position there.
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeString(url);
        dest.writeString(thumbnail);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(authorlId);
        dest.writeString(authorlName);
        dest.writeString(authorImgUrl);
        dest.writeString(viewedTimes);
        dest.writeString(coursewareDuration);
        dest.writeLong(createTime);
        dest.writeString(comentNum);
        dest.writeString(sharingTimes);
        dest.writeString(likesTimes);
        // Pairs with createStringArrayList in the constructor; a different list reader would
        // misread the data.
        dest.writeStringList(tags);
        dest.writeInt(mediaType);
        // Parcel gets a single byte per flag here; the constructor reads it with readByte.
        dest.writeByte((byte) (selfAttentionStatus ? 1 : 0));
        dest.writeByte((byte) (selfLikesStatus ? 1 : 0));
        dest.writeString(remark);
        dest.writeString(authorRemark);
        dest.writeString(channelIconUrl);
        dest.writeString(channelRemark);
        dest.writeInt(check);
        dest.writeInt(coursewareStudyType);
        dest.writeInt(examStatus);
        // writeString accepts null, and readString gives it back as null, so an unset localPath
        // survives the round trip.
        dest.writeString(localPath);
        dest.writeInt(state);
        dest.writeString(examId);
        dest.writeInt(passStatus);
        dest.writeInt(directRelation);
        dest.writeInt(canExamRetryTimes);
    }

    // 按id判断是否为同一学件
    @Override
    public boolean equals(@Nullable Object obj) {
        // TextUtils.equals treats two null ids as equal, so two beans with no id match each other.
        // A bean with id "7" equals another with id "7" even if their urls differ. null or an
        // object of another class fails instanceof and gives false.
        if (obj instanceof PlayingCourwareBean) {
            PlayingCourwareBean other = (PlayingCourwareBean) obj;
            return TextUtils.equals(this.id, other.id);
        }
        return false;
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public String getLikesTimes() {
        return likesTimes;
    }

    public void setLikesTimes(String likesTimes) {
        this.likesTimes = likesTimes;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAuthorRemark() {
        return authorRemark;
    }

    public void setAuthorRemark(String authorRemark) {
        this.authorRemark = authorRemark;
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

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public int getCoursewareStudyType() {
        return coursewareStudyType;
    }

    public void setCoursewareStudyType(int coursewareStudyType) {
        this.coursewareStudyType = coursewareStudyType;
    }

    public int getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(int examStatus) {
        this.examStatus = examStatus;
    }

    /**
     * Has package access unlike the other fields, so classes in this package can set it directly
     * as well as through setLocalPath.
     */
    String localPath;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * An int written and read between localPath and examId.
     */
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Written and read right before passStatus.
     */
    private String examId;

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public int getPassStatus() {
        return passStatus;
    }

    public void setPassStatus(int passStatus) {
        this.passStatus = passStatus;
    }

    public int getDirectRelation() {
        return directRelation;
    }

    public void setDirectRelation(int directRelation) {
        this.directRelation = directRelation;
    }

    public int getCanExamRetryTimes() {
        return canExamRetryTimes;
    }

    public void setCanExamRetryTimes(int canExamRetryTimes) {
        this.canExamRetryTimes = canExamRetryTimes;
    }

    /**
     * Returns the shared static CREATOR; no new creator is made.
     */
    public static Creator<PlayingCourwareBean> getCREATOR() {
        return CREATOR;
    }

    @Override
    public String toString() {
        // Lists every field and wraps string values in single quotes; a null string prints as
        // id='null'.
        return "PlayingCourwareBean{" +
                "channelId='" + channelId + '\'' +
                ", channelName='" + channelName + '\'' +
                ", url='" + url + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", authorlId='" + authorlId + '\'' +
                ", authorlName='" + authorlName + '\'' +
                ", authorImgUrl='" + authorImgUrl + '\'' +
                ", viewedTimes='" + viewedTimes + '\'' +
                ", coursewareDuration='" + coursewareDuration + '\'' +
                ", createTime=" + createTime +
                ", comentNum='" + comentNum + '\'' +
                ", sharingTimes='" + sharingTimes + '\'' +
                ", likesTimes='" + likesTimes + '\'' +
                ", tags=" + tags +
                ", mediaType=" + mediaType +
                ", selfAttentionStatus=" + selfAttentionStatus +
                ", selfLikesStatus=" + selfLikesStatus +
                ", remark='" + remark + '\'' +
                ", authorRemark='" + authorRemark + '\'' +
                ", channelIconUrl='" + channelIconUrl + '\'' +
                ", channelRemark='" + channelRemark + '\'' +
                ", check=" + check +
                ", coursewareStudyType=" + coursewareStudyType +
                ", examStatus=" + examStatus +
                ", localPath='" + localPath + '\'' +
                ", state=" + state +
                ", examId='" + examId + '\'' +
                ", passStatus=" + passStatus +
                ", directRelation=" + directRelation +
                ", canExamRetryTimes=" + canExamRetryTimes +
                '}';
    }
}
