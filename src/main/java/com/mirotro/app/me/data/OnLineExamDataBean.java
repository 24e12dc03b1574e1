package com.mirotro.app.me.data;

import java.util.List;

/**
 * An exam with its questions (getExamInfo, onLineExam). examDuration is in minutes (0 or less: no
 * time limit); canExamRetryTimes -1 is unlimited.
 */
public class OnLineExamDataBean {

    private String id;
    private String examName;
    private String examRemark;
    private int examDuration;
    private int canExamRetryTimes;
    private List<QuestionListBean> questionList;

    public String getId() {
        return id;
    }

    public String getExamName() {
        return examName;
    }

    public String getExamRemark() {
        return examRemark;
    }

    public int getExamDuration() {
        return examDuration;
    }

    public int getCanExamRetryTimes() {
        return canExamRetryTimes;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    /**
     * A question. questionType: 1 single choice, 2 multiple choice, 3 true/false (options whose
     * content is "正确" mean true), 4 typed answer. index and check (1 = left unanswered) are set by
     * the screen.
     */
    public static class QuestionListBean {
        private String id;
        private int questionType;
        private int questionOrder;
        private String questionContent;
        private List<OptionListBean> optionList;
        private int index;
        private int check;

        public String getId() {
            return id;
        }

        public int getQuestionType() {
            return questionType;
        }

        public int getQuestionOrder() {
            return questionOrder;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public List<OptionListBean> getOptionList() {
            return optionList;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }

        /**
         * An option; optionTag is its letter. check (1 = chosen) is set by the screen.
         */
        public static class OptionListBean {
            private String id;
            private String optionTag;
            private String optionContent;
            private int check;

            public String getId() {
                return id;
            }

            public String getOptionTag() {
                return optionTag;
            }

            public String getOptionContent() {
                return optionContent;
            }

            public int getCheck() {
                return check;
            }

            public void setCheck(int check) {
                this.check = check;
            }
        }
    }
}
