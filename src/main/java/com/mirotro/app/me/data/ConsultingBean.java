/*
 * Models one page of consulting records as paging counters plus a list of DatasBean items. The
 * counters are the current page, page size, row range, total and page count. DatasBean holds one
 * consultation with its answer and implements Parcelable, so an item can be written into a Parcel
 * and rebuilt from it. Its Parcel constructor and writeToParcel must keep the same field order and
 * types. The outer class has only plain getters and setters and is not Parcelable itself.
 */
package com.mirotro.app.me.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 我的咨询
 */
public class ConsultingBean {

    private int currentPage;
    private int pageSize;
    private int startRow;
    private int endRow;
    private int total;
    private int pages;
    /**
     * Left null unless setDatas sets it or the input carries it.
     */
    private List<DatasBean> datas;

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
     * One consultation and its reply. Fields are touched only by the accessors, the Parcel
     * constructor and writeToParcel, so any new field needs a matching entry at the same position
     * in both Parcel methods.
     */
    public static class DatasBean implements Parcelable {
        private String consultingId;
        private String channelName;
        private String consultingRemark;
        private int consultingType;
        private String consultingTime;
        private String answerId;
        private String answerRemark;
        /**
         * Unlike consultingTime, which is a String, the answer time is a long and goes through
         * writeLong and readLong.
         */
        private long answerTime;
        /**
         * A count kept as a String and written as one.
         */
        private String likesNum;
        private boolean satisfactionStatus;
        private String status;
        private List<String> consultingImgUrls;//咨询图片url
        private List<String> answerImgUrls;//专家或者编辑回复图片
        private int consultingStatus;//咨询状态

        public int getConsultingStatus() {
            return consultingStatus;
        }

        public void setConsultingStatus(int consultingStatus) {
            this.consultingStatus = consultingStatus;
        }

        public String getConsultingId() {
            return consultingId;
        }

        public void setConsultingId(String consultingId) {
            this.consultingId = consultingId;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getConsultingRemark() {
            return consultingRemark;
        }

        public void setConsultingRemark(String consultingRemark) {
            this.consultingRemark = consultingRemark;
        }

        public int getConsultingType() {
            return consultingType;
        }

        public void setConsultingType(int consultingType) {
            this.consultingType = consultingType;
        }

        public String getConsultingTime() {
            return consultingTime;
        }

        public void setConsultingTime(String consultingTime) {
            this.consultingTime = consultingTime;
        }

        public boolean isSatisfactionStatus() {
            return satisfactionStatus;
        }

        public void setSatisfactionStatus(boolean satisfactionStatus) {
            this.satisfactionStatus = satisfactionStatus;
        }

        /**
         * Static accessor for the same CREATOR instance used to rebuild DatasBean items from a
         * Parcel.
         */
        public static Creator<DatasBean> getCREATOR() {
            return CREATOR;
        }

        public String getAnswerId() {
            return answerId;
        }

        public void setAnswerId(String answerId) {
            this.answerId = answerId;
        }

        public String getAnswerRemark() {
            return answerRemark;
        }

        public void setAnswerRemark(String answerRemark) {
            this.answerRemark = answerRemark;
        }

        public long getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(long answerTime) {
            this.answerTime = answerTime;
        }

        public String getLikesNum() {
            return likesNum;
        }

        public void setLikesNum(String likesNum) {
            this.likesNum = likesNum;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<String> getConsultingImgUrls() {
            return consultingImgUrls;
        }

        public void setConsultingImgUrls(List<String> consultingImgUrls) {
            this.consultingImgUrls = consultingImgUrls;
        }

        public List<String> getAnswerImgUrls() {
            return answerImgUrls;
        }

        public void setAnswerImgUrls(List<String> answerImgUrls) {
            this.answerImgUrls = answerImgUrls;
        }

        /**
         * Required by Parcelable: createFromParcel delegates to the Parcel constructor, and
         * newArray allocates an array of nulls of the requested size.
         */
        public static final Creator<DatasBean> CREATOR = new Creator<DatasBean>() {
            @Override
            public DatasBean createFromParcel(Parcel source) {
                return new DatasBean(source);
            }

            @Override
            public DatasBean[] newArray(int size) {
                return new DatasBean[size];
            }
        };


        /**
         * Reads fields in exactly the order writeToParcel wrote them. A Parcel has no field names,
         * so swapping two reads of the same type, such as consultingId and channelName, silently
         * mixes values, and a type mismatch shifts every later read.
         */
        protected DatasBean(Parcel in) {
            consultingId = in.readString();
            channelName = in.readString();
            consultingRemark = in.readString();
            consultingType = in.readInt();
            consultingTime = in.readString();
            answerId = in.readString();
            answerRemark = in.readString();
            answerTime = in.readLong();
            likesNum = in.readString();
            // The boolean travels as a byte: true is written as 1, and any nonzero byte reads back
            // as true.
            satisfactionStatus = in.readByte() != 0;
            status = in.readString();
            // createStringArrayList returns null when writeStringList wrote a null list, so a null
            // list stays null across the round trip.
            consultingImgUrls = in.createStringArrayList();
            answerImgUrls = in.createStringArrayList();
            // Last in both methods; a field added later must be appended at the end of both.
            consultingStatus = in.readInt();
        }


        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

        /**
         * Writes each field in the fixed order the Parcel constructor reads; flags does not change
         * the output.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(consultingId);
            dest.writeString(channelName);
            dest.writeString(consultingRemark);
            dest.writeInt(consultingType);
            dest.writeString(consultingTime);
            dest.writeString(answerId);
            dest.writeString(answerRemark);
            dest.writeLong(answerTime);
            dest.writeString(likesNum);
            dest.writeByte((byte) (satisfactionStatus ? 1 : 0));
            dest.writeString(status);
            dest.writeStringList(consultingImgUrls);
            dest.writeStringList(answerImgUrls);
            dest.writeInt(consultingStatus);
        }

        @Override
        public String toString() {
            // Lists every field; the two image URL lists print through List.toString, for example
            // [a, b] or null.
            return "DatasBean{" +
                    "consultingId='" + consultingId + '\'' +
                    ", channelName='" + channelName + '\'' +
                    ", consultingRemark='" + consultingRemark + '\'' +
                    ", consultingType=" + consultingType +
                    ", consultingTime='" + consultingTime + '\'' +
                    ", answerId='" + answerId + '\'' +
                    ", answerRemark='" + answerRemark + '\'' +
                    ", answerTime=" + answerTime +
                    ", likesNum='" + likesNum + '\'' +
                    ", satisfactionStatus=" + satisfactionStatus +
                    ", status='" + status + '\'' +
                    ", consultingImgUrls=" + consultingImgUrls +
                    ", answerImgUrls=" + answerImgUrls +
                    ", consultingStatus=" + consultingStatus +
                    '}';
        }
    }
}
