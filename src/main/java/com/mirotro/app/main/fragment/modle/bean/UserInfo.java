/*
 * Holds a user's profile data, almost all of it as strings, including counts such as userFansNum
 * and userIntegral, which callers must parse themselves. It implements Parcelable: writeToParcel
 * flattens the fields into an Android Parcel, and CREATOR rebuilds an instance through the
 * protected Parcel constructor. Both sides handle fifteen values in one fixed order that differs
 * from the order in which the fields are declared, so an added field must go into both methods at
 * the same position.
 */
package com.mirotro.app.main.fragment.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {

    private String userName;
    private String userRealName;
    private String userImgUrl;
    private String sex;
    private String userRemark;
    private String userAttentionNum;
    private String userFansNum;
    private String userId;
    private String profession;
    private String userVipLevel;
    private String userVipLevelName;
    private String userNewsNum;
    private String userIntegral;
    /**
     * Kept as a String, unlike the boolean of the same name in the channel and video beans, so its
     * content is whatever text was set or parceled.
     */
    private String selfAttentionStatus;
    /**
     * The only non-string field; it crosses the Parcel as one byte, 1 for true and 0 for false,
     * and any nonzero byte reads back as true.
     */
    private boolean hasNotRead;

    /**
     * Reads in the order writeToParcel writes: userId first, then the names, image, remark,
     * profession, sex, level, the three counts and selfAttentionStatus, then the hasNotRead byte,
     * and userVipLevelName last. Each readString returns null where a null string was written.
     */
    protected UserInfo(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        userRealName = in.readString();
        userImgUrl = in.readString();
        userRemark = in.readString();
        profession = in.readString();
        sex = in.readString();
        userVipLevel = in.readString();
        userNewsNum = in.readString();
        userIntegral = in.readString();
        userAttentionNum = in.readString();
        userFansNum = in.readString();
        selfAttentionStatus = in.readString();
        hasNotRead = in.readByte() != 0;
        userVipLevelName = in.readString();
    }

    public String getUserVipLevelName() {
        return userVipLevelName;
    }

    public void setUserVipLevelName(String userVipLevelName) {
        this.userVipLevelName = userVipLevelName;
    }

    /**
     * Used by Android to rebuild UserInfo objects, and arrays of them, from a Parcel, for example
     * out of an Intent extra or a Bundle.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserVipLevel() {
        return userVipLevel;
    }

    public void setUserVipLevel(String userVipLevel) {
        this.userVipLevel = userVipLevel;
    }

    public String getUserNewsNum() {
        return userNewsNum;
    }

    public void setUserNewsNum(String userNewsNum) {
        this.userNewsNum = userNewsNum;
    }

    public String getUserIntegral() {
        return userIntegral;
    }

    public void setUserIntegral(String userIntegral) {
        this.userIntegral = userIntegral;
    }

    public String getUserAttentionNum() {
        return userAttentionNum;
    }

    public void setUserAttentionNum(String userAttentionNum) {
        this.userAttentionNum = userAttentionNum;
    }

    public String getUserFansNum() {
        return userFansNum;
    }

    public void setUserFansNum(String userFansNum) {
        this.userFansNum = userFansNum;
    }

    public String getSelfAttentionStatus() {
        return selfAttentionStatus;
    }

    public void setSelfAttentionStatus(String selfAttentionStatus) {
        this.selfAttentionStatus = selfAttentionStatus;
    }

    public boolean isHasNotRead() {
        return hasNotRead;
    }

    public void setHasNotRead(boolean hasNotRead) {
        this.hasNotRead = hasNotRead;
    }

    /**
     * Returns the same CREATOR constant, giving getter-style access to it.
     */
    public static Creator<UserInfo> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The sequence here must mirror the Parcel constructor value for value,
     * including userVipLevelName after the hasNotRead byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userRealName);
        dest.writeString(userImgUrl);
        dest.writeString(userRemark);
        dest.writeString(profession);
        dest.writeString(sex);
        dest.writeString(userVipLevel);
        dest.writeString(userNewsNum);
        dest.writeString(userIntegral);
        dest.writeString(userAttentionNum);
        dest.writeString(userFansNum);
        dest.writeString(selfAttentionStatus);
        dest.writeByte((byte) (hasNotRead ? 1 : 0));
        dest.writeString(userVipLevelName);
    }
}
