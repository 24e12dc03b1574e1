/*
 * Holds interactive messages: a flag saying whether any is unread, plus a nested page of messages.
 * Each message is a Parcelable that nests a comment entry, so writing a message also writes that
 * comment through its own Parcelable code. The constructor and writeToParcel handle eleven fields
 * in one fixed sequence, and CREATOR connects them for the platform. hasNotRead and the page are
 * separate fields, so the flag can be read without going through the list.
 */
package com.mirotro.app.me.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Interactive messages (messageNews): whether any is unread and one page of them.
 */
public class MsgNewsDataBean {

    private boolean hasNotRead;
    /**
     * Null until assigned; pages and datas are only reachable through it.
     */
    private PersonalMessagesBean personalMessages;

    public boolean isHasNotRead() {
        return hasNotRead;
    }

    public PersonalMessagesBean getPersonalMessages() {
        return personalMessages;
    }

    public static class PersonalMessagesBean {
        private int pages;
        private List<DatasBean> datas;

        public int getPages() {
            return pages;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        /**
         * A message about the user's content or account. messageType: 1 like, 2 courseware
         * published, 3 video published, 4 followed me, 5 reply to my comment (commentInfo is that
         * comment), other comments. id is the media id; for types 2 and 3 authorlId/name are the
         * channel. Parcelable because it is handed to the comment management screen as its "data"
         * extra.
         */
        public static class DatasBean implements Parcelable {
            private String id;
            private String name;
            private int mediaType;
            private int messageType;
            private String messageContent;
            private String authorlId;
            private String authorlName;
            private String authorImgUrl;
            private long createTime;
            private boolean selfAttentionStatus;
            /**
             * Used for messageType 5; for the other types it may be left null, and the Parcel code
             * carries that null through.
             */
            private CommentsDataBean.RecentCommentsBean.DatasBean commentInfo;

            /**
             * Only id has a setter, so an entry built here keeps null, 0 or false in every other
             * field.
             */
            public DatasBean() {
            }

            /**
             * Values are read by position, so this sequence must match writeToParcel exactly; a
             * missing or reordered field shifts everything after it, including the nested comment.
             */
            protected DatasBean(Parcel in) {
                id = in.readString();
                name = in.readString();
                mediaType = in.readInt();
                messageType = in.readInt();
                messageContent = in.readString();
                authorlId = in.readString();
                authorlName = in.readString();
                authorImgUrl = in.readString();
                createTime = in.readLong();
                selfAttentionStatus = in.readByte() != 0;
                // The comment class's own class loader lets the Parcel find that class when it
                // rebuilds the nested entry; a null written on the other side comes back as null.
                commentInfo = in.readParcelable(CommentsDataBean.RecentCommentsBean.DatasBean.class.getClassLoader());
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same order as the Parcel constructor reads.
                dest.writeString(id);
                dest.writeString(name);
                dest.writeInt(mediaType);
                dest.writeInt(messageType);
                dest.writeString(messageContent);
                dest.writeString(authorlId);
                dest.writeString(authorlName);
                dest.writeString(authorImgUrl);
                dest.writeLong(createTime);
                dest.writeByte((byte) (selfAttentionStatus ? 1 : 0));
                // writeParcelable records the nested object's class name before its fields, which
                // is what readParcelable relies on; the flags are passed through unchanged.
                dest.writeParcelable(commentInfo, flags);
            }

            @Override
            public int describeContents() {
                // 0 because the fields, including the nested comment as used here, carry no file
                // descriptors.
                return 0;
            }

            /**
             * Android looks up this public static field named CREATOR when it rebuilds the object
             * from the "data" extra.
             */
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

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public int getMediaType() {
                return mediaType;
            }

            public int getMessageType() {
                return messageType;
            }

            public String getMessageContent() {
                return messageContent;
            }

            public String getAuthorlId() {
                return authorlId;
            }

            public String getAuthorlName() {
                return authorlName;
            }

            public String getAuthorImgUrl() {
                return authorImgUrl;
            }

            public long getCreateTime() {
                return createTime;
            }

            public boolean isSelfAttentionStatus() {
                return selfAttentionStatus;
            }

            public CommentsDataBean.RecentCommentsBean.DatasBean getCommentInfo() {
                return commentInfo;
            }
        }
    }
}
