/*
 * Holds one page of system messages. Each message carries its sender, its text, its time and a
 * read flag, plus target and exam-source fields that matter only for some message types.
 */
package com.mirotro.app.me.data;

import java.util.List;

/**
 * One page of system messages (message).
 */
public class MsgDataBean {

    private int pages;
    private List<DatasBean> datas;

    public int getPages() {
        return pages;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * A system message. messageType 2 is an exam notice: targetId is the exam id, examSourceId and
     * examSourceType name what the exam belongs to.
     */
    public static class DatasBean {
        private String systemMessageId;
        private String authorImgUrl;
        /**
         * The spelling authorlName matches the getter, so it is left as it stands.
         */
        private String authorlName;
        private String messageContent;
        private long createTime;
        /**
         * Defaults to false, so a message with no value assigned counts as unread.
         */
        private boolean read;
        private int messageType;
        /**
         * Matters only for messageType 2, where it holds the exam id; examSourceId and
         * examSourceType go with it.
         */
        private String targetId;
        private String examSourceId;
        private int examSourceType;

        public String getSystemMessageId() {
            return systemMessageId;
        }

        public String getAuthorImgUrl() {
            return authorImgUrl;
        }

        public String getAuthorlName() {
            return authorlName;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public long getCreateTime() {
            return createTime;
        }

        public boolean isRead() {
            return read;
        }

        public int getMessageType() {
            return messageType;
        }

        public String getTargetId() {
            return targetId;
        }

        public String getExamSourceId() {
            return examSourceId;
        }

        public int getExamSourceType() {
            return examSourceType;
        }
    }
}
