/*
 * Event object carrying the single toggled option together with its question. isJudge tells the
 * receiver whether this is a true/false question rather than single-choice, since both kinds share
 * this one event type.
 */
package com.mirotro.app.event;

import com.mirotro.app.me.data.OnLineExamDataBean;

/**
 * The option toggled on a single-choice or true/false (isJudge) question.
 */
public class EventSingerOptions {

    public OnLineExamDataBean.QuestionListBean.OptionListBean optionsBean;
    public OnLineExamDataBean.QuestionListBean questionsBean;
    public boolean isJudge;

    public EventSingerOptions(OnLineExamDataBean.QuestionListBean.OptionListBean optionsBean,
                              OnLineExamDataBean.QuestionListBean questionsBean, boolean isJudge) {
        this.optionsBean = optionsBean;
        this.questionsBean = questionsBean;
        this.isJudge = isJudge;
    }
}
