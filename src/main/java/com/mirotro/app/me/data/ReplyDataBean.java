/*
 * Holds one page of replies to a comment, each with its author name, its time and its text.
 */
package com.mirotro.app.me.data;

import java.util.List;

/**
 * One page of the replies to a comment (apply).
 */
public class ReplyDataBean {

    private int pages;
    private List<DatasBean> datas;

    public int getPages() {
        return pages;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * Has no setters, so its fields keep their defaults until assigned some other way.
     */
    public static class DatasBean {
        private String authorlName;
        private long commentTime;
        private String content;

        public String getAuthorlName() {
            return authorlName;
        }

        public long getCommentTime() {
            return commentTime;
        }

        public String getContent() {
            return content;
        }
    }
}
