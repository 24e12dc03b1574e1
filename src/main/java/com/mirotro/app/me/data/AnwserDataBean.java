package com.mirotro.app.me.data;

/**
 * One answer of an exam, sent in the "answers" list of submitanswer. answerContent is
 * "tag:optionId" (several joined by ","), "1:optionId"/"0:optionId" for a judge question, or the
 * typed text.
 */
public class AnwserDataBean {

    private String questionId;
    private String answerContent;
    private String questionTag;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public void setQuestionTag(String questionTag) {
        this.questionTag = questionTag;
    }
}
