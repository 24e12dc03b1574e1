/*
 * Holds comment data in two parts: one featured comment and a page of recent comments with a page
 * count. Both comment classes carry the same twelve values, but only the recent one is Parcelable;
 * its Parcel constructor and writeToParcel handle the fields in one fixed order, and CREATOR
 * rebuilds instances from a Parcel. setSelfLikesStatus is the only setter, on the recent comment;
 * every other value is read through getters.
 */
package com.mirotro.app.me.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Comments of a video or courseware (comment): the featured comment and one page of recent ones.
 */
public class CommentsDataBean {

    /**
     * Either part is null unless filled from outside, since the class never assigns them.
     */
    private WonderfulCommentsBean wonderfulComments;
    private RecentCommentsBean recentComments;

    public WonderfulCommentsBean getWonderfulComments() {
        return wonderfulComments;
    }

    public RecentCommentsBean getRecentComments() {
        return recentComments;
    }

    /**
     * The featured comment. Same keys as a recent comment, except that its like count is
     * likesTimes.
     */
    public static class WonderfulCommentsBean {
        private String commentId;
        private String authorlId;
        private String authorlName;
        private String authorImgUrl;
        private long commentTime;
        private boolean selfLikesStatus;
        private String content;
        private int replyNum;
        /**
         * Named differently from likeTimes in the recent comment, so code that handles both must
         * call getLikesTimes here and getLikeTimes there.
         */
        private int likesTimes;
        private String commentSourceId;
        private int commentSourceType;
        private String coverUrl;

        public String getCommentId() {
            return commentId;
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

        public long getCommentTime() {
            return commentTime;
        }

        public boolean isSelfLikesStatus() {
            return selfLikesStatus;
        }

        public String getContent() {
            return content;
        }

        public int getReplyNum() {
            return replyNum;
        }

        public int getLikesTimes() {
            return likesTimes;
        }

        public String getCommentSourceId() {
            return commentSourceId;
        }

        public int getCommentSourceType() {
            return commentSourceType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }

    /**
     * A page of recent comments; pages and datas are only read here, never computed.
     */
    public static class RecentCommentsBean {
        private int pages;
        private List<DatasBean> datas;

        public int getPages() {
            return pages;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        /**
         * A comment. Parcelable because it is handed to the comment details screen as its "data"
         * extra. commentSourceId/commentSourceType are the commented media and its type.
         */
        public static class DatasBean implements Parcelable {
            private String commentId;
            private String authorlId;
            private String authorlName;
            private String authorImgUrl;
            private long commentTime;
            private boolean selfLikesStatus;
            private String content;
            private int replyNum;
            private int likeTimes;
            private String commentSourceId;
            private int commentSourceType;
            private String coverUrl;

            /**
             * Leaves every field at its default: null strings, 0 numbers and false.
             */
            public DatasBean() {
            }

            /**
             * Sets all twelve fields from the arguments, which come in the same order as the
             * Parcel layout.
             */
            public DatasBean(String commentId, String authorlId, String authorlName, String authorImgUrl,
                             long commentTime, boolean selfLikesStatus, String content, int replyNum,
                             int likeTimes, String commentSourceId, int commentSourceType, String coverUrl) {
                this.commentId = commentId;
                this.authorlId = authorlId;
                this.authorlName = authorlName;
                this.authorImgUrl = authorImgUrl;
                this.commentTime = commentTime;
                this.selfLikesStatus = selfLikesStatus;
                this.content = content;
                this.replyNum = replyNum;
                this.likeTimes = likeTimes;
                this.commentSourceId = commentSourceId;
                this.commentSourceType = commentSourceType;
                this.coverUrl = coverUrl;
            }

            /**
             * Reads the fields in exactly the order writeToParcel writes them; a Parcel holds no
             * field names, so one read out of place shifts every value after it.
             */
            protected DatasBean(Parcel in) {
                commentId = in.readString();
                authorlId = in.readString();
                authorlName = in.readString();
                authorImgUrl = in.readString();
                commentTime = in.readLong();
                // The flag travels as a byte; any non-zero byte reads as true.
                selfLikesStatus = in.readByte() != 0;
                content = in.readString();
                replyNum = in.readInt();
                likeTimes = in.readInt();
                commentSourceId = in.readString();
                commentSourceType = in.readInt();
                coverUrl = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same order as the Parcel constructor reads.
                dest.writeString(commentId);
                dest.writeString(authorlId);
                dest.writeString(authorlName);
                dest.writeString(authorImgUrl);
                // commentTime is written as a long and read back with readLong; writing it with
                // writeInt would misalign every later field.
                dest.writeLong(commentTime);
                // Writes 1 for true and 0 for false, matching the non-zero test on reading.
                dest.writeByte((byte) (selfLikesStatus ? 1 : 0));
                dest.writeString(content);
                // replyNum and likeTimes are written back to back as ints, so swapping either the
                // writes or the reads would silently swap the two counts rather than fail.
                dest.writeInt(replyNum);
                dest.writeInt(likeTimes);
                dest.writeString(commentSourceId);
                dest.writeInt(commentSourceType);
                dest.writeString(coverUrl);
            }

            @Override
            public int describeContents() {
                // 0 because no field is a file descriptor.
                return 0;
            }

            /**
             * Android finds this creator by its name CREATOR, so it must stay public, static and
             * final under that name.
             */
            public static final Creator<DatasBean> CREATOR = new Creator<DatasBean>() {
                @Override
                public DatasBean createFromParcel(Parcel in) {
                    // Delegates to the Parcel constructor, so the read order lives in one place.
                    return new DatasBean(in);
                }

                @Override
                public DatasBean[] newArray(int size) {
                    // Returns an array of the requested size whose entries are all null.
                    return new DatasBean[size];
                }
            };

            public String getCommentId() {
                return commentId;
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

            public long getCommentTime() {
                return commentTime;
            }

            public boolean isSelfLikesStatus() {
                return selfLikesStatus;
            }

            /**
             * Changes only the flag; likeTimes stays as it was, so the count does not follow a
             * flip made here.
             */
            public void setSelfLikesStatus(boolean selfLikesStatus) {
                this.selfLikesStatus = selfLikesStatus;
            }

            public String getContent() {
                return content;
            }

            public int getReplyNum() {
                return replyNum;
            }

            public int getLikeTimes() {
                return likeTimes;
            }

            public String getCommentSourceId() {
                return commentSourceId;
            }

            public int getCommentSourceType() {
                return commentSourceType;
            }

            public String getCoverUrl() {
                return coverUrl;
            }
        }
    }
}
