package com.mirotro.app.me.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of users: followed users or fans (attentionFanss) and user search results (searchUser).
 */
public class FansDataBean {

    private int pages;
    private int total;
    private List<DatasBean> datas;

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    /**
     * The list as parsed (mutable: the dynamics screen inserts a tile into it).
     */
    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * A user. Parcelable because it is handed to the user's home page as its "data" extra; callers
     * often fill only userId and a name. type is set by the screen: 100 marks the "all authors"
     * tile.
     */
    public static class DatasBean implements Parcelable {
        private String userId;
        private String userName;
        private String userRealName;
        private String userRemark;
        private String userImgUrl;
        private boolean selfAttentionStatus;
        private int type;

        public DatasBean() {
        }

        protected DatasBean(Parcel in) {
            userId = in.readString();
            userName = in.readString();
            userRealName = in.readString();
            userRemark = in.readString();
            userImgUrl = in.readString();
            selfAttentionStatus = in.readByte() != 0;
            type = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor reads.
            dest.writeString(userId);
            dest.writeString(userName);
            dest.writeString(userRealName);
            dest.writeString(userRemark);
            dest.writeString(userImgUrl);
            dest.writeByte((byte) (selfAttentionStatus ? 1 : 0));
            dest.writeInt(type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DatasBean> CREATOR = new Creator<DatasBean>() {
            @Override
            public DatasBean createFromParcel(Parcel in) {
                return new DatasBean(in);
            }

            @Override
            public DatasBean[] newArray(int size) {
                return new DatasBean[size];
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

        public String getUserRemark() {
            return userRemark;
        }

        public String getUserImgUrl() {
            return userImgUrl;
        }

        public boolean isSelfAttentionStatus() {
            return selfAttentionStatus;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
