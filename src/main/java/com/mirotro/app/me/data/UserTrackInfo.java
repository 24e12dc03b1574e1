/*
 * Carries one user's profile: identity, avatar, description, VIP level, counts, and whether the
 * current user follows them. Every count is kept as a String, so any arithmetic needs parsing
 * first. Instances compare and hash by userId alone, so a list's contains or indexOf finds a user
 * even after other fields have changed.
 */
package com.mirotro.app.me.data;

import android.support.annotation.Nullable;

import java.util.Objects;

public class UserTrackInfo {
    /**
     * The only field used by equals and hashCode; changing it while the object sits in a HashSet
     * or serves as a HashMap key leaves it in the wrong bucket.
     */
    private String userId;//用户ID
    private String userName;//用户昵称
    private String userRealName;//用户真实名称
    private String userImgUrl;//用户头像
    private String userRemark;//用户个人描述
    private String profession;//用户个人主页职业方向
    private String sex;//用户性别
    private String userVipLevel;//用户VIP等级
    /**
     * Counts such as this one stay as Strings and may be null; parse them before comparing
     * numerically, since string order puts "10" before "9".
     */
    private String userNewsNum;//用户资讯数
    private String userIntegral;//用户积分数
    private String userAttentionNum;//用户关注数
    private String userFansNum;//用户粉丝数
    /**
     * A primitive, so it defaults to false when never set.
     */
    private boolean selfAttentionStatus;//是否被自己关注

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

    /**
     * Uses the get prefix rather than is, unlike the boolean accessors in the other beans here.
     */
    public boolean getSelfAttentionStatus() {
        return selfAttentionStatus;
    }

    public void setSelfAttentionStatus(boolean selfAttentionStatus) {
        this.selfAttentionStatus = selfAttentionStatus;
    }

    @Override
    public String toString() {
        // Prints all thirteen fields and quotes the String ones, so a null String prints as
        // 'null'.
        return "UserTrackInfo{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userRealName='" + userRealName + '\'' +
                ", userImgUrl='" + userImgUrl + '\'' +
                ", userRemark='" + userRemark + '\'' +
                ", profession='" + profession + '\'' +
                ", sex='" + sex + '\'' +
                ", userVipLevel='" + userVipLevel + '\'' +
                ", userNewsNum='" + userNewsNum + '\'' +
                ", userIntegral='" + userIntegral + '\'' +
                ", userAttentionNum='" + userAttentionNum + '\'' +
                ", userFansNum='" + userFansNum + '\'' +
                ", selfAttentionStatus=" + selfAttentionStatus +
                '}';
    }

    /**
     * Two instances are equal when both are UserTrackInfo with equal userId (two missing ids are
     * equal); no other field is compared. hashCode follows the same userId, so hash-based
     * collections follow this equality.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        // For example, two infos with userId "42" and different userName are equal. A null obj
        // fails instanceof, so the result is false, and an instance of a subclass also passes the
        // check.
        if (obj instanceof UserTrackInfo && Objects.equals(userId, ((UserTrackInfo) obj).userId))
            return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null userId, which matches the case where two null ids
        // are equal.
        return Objects.hashCode(userId);
    }

}
