/*
 * Event object carrying a multiple-choice question together with its whole option list, so a
 * receiver can read every option's state, not just the one toggled. The constructor assigns both
 * public fields.
 */
package com.mirotro.app.event;

import com.mirotro.app.me.data.OnLineExamDataBean;

import java.util.List;

/**
 * The options of a multiple-choice question after one was toggled.
 */
public class EventMoreOptions {

    public List<OnLineExamDataBean.QuestionListBean.OptionListBean> optionsBean;
    public OnLineExamDataBean.QuestionListBean questionsBean;

    public EventMoreOptions(List<OnLineExamDataBean.QuestionListBean.OptionListBean> optionsBean,
                            OnLineExamDataBean.QuestionListBean questionsBean) {
        this.optionsBean = optionsBean;
        this.questionsBean = questionsBean;
    }
}
