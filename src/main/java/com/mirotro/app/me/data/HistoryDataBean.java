/*
 * Holds one page of viewing-history rows. Each row pairs the fields that describe a watched item
 * with two ints the screen sets for edit mode and selection.
 */
package com.mirotro.app.me.data;

import java.util.List;

/**
 * One page of the viewing history (historyList).
 */
public class HistoryDataBean {

    private int pages;
    private List<DatasBean> datas;

    public int getPages() {
        return pages;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * A history row. state (1 = list in edit mode) and check (1 = selected) are set by the screen.
     */
    public static class DatasBean {
        private String historyId;
        private String mediaId;
        private int mediaType;
        private String mediaName;
        private String remainingDuration;
        private String thumbnail;
        /**
         * Starts at 0, meaning not in edit mode, and check also starts at 0, meaning not selected,
         * so new rows show up unselected in a list that is not being edited.
         */
        private int state;
        private int check;

        public String getHistoryId() {
            return historyId;
        }

        public String getMediaId() {
            return mediaId;
        }

        public int getMediaType() {
            return mediaType;
        }

        public String getMediaName() {
            return mediaName;
        }

        /**
         * Kept as a String, so any formatting is whatever it arrived with.
         */
        public String getRemainingDuration() {
            return remainingDuration;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getState() {
            return state;
        }

        /**
         * Setting state to 1 on every row is what puts the whole list into edit mode.
         */
        public void setState(int state) {
            this.state = state;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }
    }
}
