/*
 * Holds one page of exam entries as a page count plus a list. Each entry is a Parcelable, so it
 * can be put into an Android Parcel and rebuilt from one. The Parcel constructor and writeToParcel
 * handle the same thirteen fields in the same sequence, and CREATOR connects them for the
 * platform. Any change to the field list has to be made in both places at the same position.
 */
package com.mirotro.app.me.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of the user's exams (exam).
 */
public class ExamDataBean {

    private int pages;
    /**
     * Stays null, and pages stays 0, until something assigns them; getDatas hands out this same
     * list object, so changes made through it show up here.
     */
    private List<DatasBean> datas;

    public int getPages() {
        return pages;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * An exam. Parcelable because it is handed to the exam screen as its "data" extra.
     * examStatus: 0 not started, 1 running, 2 ended, 3 ended without being taken; passStatus 0 is
     * failed; canExamRetryTimes -1 is unlimited.
     */
    public static class DatasBean implements Parcelable {
        private String examId;
        private String examName;
        private String examSourceId;
        private String examSourceName;
        private int examSourceType;
        private long examTime;
        private long examStartTime;
        private long examEndTime;
        private int examStatus;
        private boolean examIsOver;
        private int passStatus;
        private int canExamRetryTimes;
        private String score;

        /**
         * Only examId, examSourceId and examSourceType have setters, so an entry built here keeps
         * null, 0 or false in every other field unless it is filled some other way.
         */
        public DatasBean() {
        }

        /**
         * Parcel fields carry no names, so each value is taken purely by position; if a field were
         * added to only one side, every later field would receive the wrong value, for example
         * examTime being read from examSourceType's slot.
         */
        protected DatasBean(Parcel in) {
            examId = in.readString();
            examName = in.readString();
            examSourceId = in.readString();
            examSourceName = in.readString();
            examSourceType = in.readInt();
            examTime = in.readLong();
            examStartTime = in.readLong();
            examEndTime = in.readLong();
            examStatus = in.readInt();
            // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
            examIsOver = in.readByte() != 0;
            passStatus = in.readInt();
            canExamRetryTimes = in.readInt();
            score = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor reads.
            dest.writeString(examId);
            dest.writeString(examName);
            dest.writeString(examSourceId);
            dest.writeString(examSourceName);
            dest.writeInt(examSourceType);
            dest.writeLong(examTime);
            dest.writeLong(examStartTime);
            dest.writeLong(examEndTime);
            dest.writeInt(examStatus);
            dest.writeByte((byte) (examIsOver ? 1 : 0));
            dest.writeInt(passStatus);
            dest.writeInt(canExamRetryTimes);
            dest.writeString(score);
        }

        @Override
        public int describeContents() {
            // 0 because every field is a String or a primitive, so the entry holds no file
            // descriptors.
            return 0;
        }

        /**
         * The platform uses this public static field named CREATOR to rebuild entries and arrays
         * of entries from a Parcel; newArray only allocates, leaving every slot null.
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

        public String getExamId() {
            return examId;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public String getExamName() {
            return examName;
        }

        public String getExamSourceId() {
            return examSourceId;
        }

        public void setExamSourceId(String examSourceId) {
            this.examSourceId = examSourceId;
        }

        public String getExamSourceName() {
            return examSourceName;
        }

        public int getExamSourceType() {
            return examSourceType;
        }

        public void setExamSourceType(int examSourceType) {
            this.examSourceType = examSourceType;
        }

        public long getExamTime() {
            return examTime;
        }

        public long getExamStartTime() {
            return examStartTime;
        }

        public long getExamEndTime() {
            return examEndTime;
        }

        public int getExamStatus() {
            return examStatus;
        }

        public boolean isExamIsOver() {
            return examIsOver;
        }

        public int getPassStatus() {
            return passStatus;
        }

        public int getCanExamRetryTimes() {
            return canExamRetryTimes;
        }

        public String getScore() {
            return score;
        }
    }
}
