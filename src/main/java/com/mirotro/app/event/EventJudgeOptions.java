package com.mirotro.app.event;

import com.mirotro.app.me.data.OnLineExamDataBean;

/**
 * An answer to a true/false or typed question: anwser is "1"/"0" or the typed text, tag the
 * option letter (null for text), id the question id.
 */
public class EventJudgeOptions {

    public String anwser;
    public OnLineExamDataBean.QuestionListBean questionsBean;
    public String tag;
    public String id;

    public EventJudgeOptions(String anwser, OnLineExamDataBean.QuestionListBean questionsBean,
                             String tag, String id) {
        this.anwser = anwser;
        this.questionsBean = questionsBean;
        this.tag = tag;
        this.id = id;
    }
}
