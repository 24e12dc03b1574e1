/*
 * Runs a timed online exam for the exam record passed in the intent. getExamInfo loads the
 * questions into allDatas, lists them in a RecyclerView with a row holder per layout, and starts a
 * one-second countdown in leftTime. EventBus answer events are turned into entries of
 * anwserDataBeans, one per question id. sendData submits them after the user confirms with every
 * question answered, or when the countdown reaches zero. An EventPopup then either reloads the
 * exam with cleared answers or closes the screen, and onDestroy stops the countdown and
 * unregisters from EventBus.
 */
package com.mirotro.app.me;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;
import com.mirotro.app.event.EventJudgeOptions;
import com.mirotro.app.event.EventMoreOptions;
import com.mirotro.app.event.EventOnLineExam;
import com.mirotro.app.event.EventPopup;
import com.mirotro.app.event.EventSingerOptions;
import com.mirotro.app.gridpage.RecyclerAdapter;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.me.adapter.MoreOnLineExamAdapter;
import com.mirotro.app.me.adapter.OnLineExamAdapter;
import com.mirotro.app.me.data.AnwserDataBean;
import com.mirotro.app.me.data.ExamDataBean;
import com.mirotro.app.me.data.ExamResultDataBean;
import com.mirotro.app.me.data.OnLineExamDataBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.utils.CustomDialog;
import com.mirotro.app.utils.ToastHelper;
import com.mirotro.app.views.OnLineExamCommentPopup;
import com.mirotro.app.views.OnLineExamFairPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnLineExamActivity extends BaseCompatActivity {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.exam_remark_tv)
    TextView remarkTv;
    @BindView(R.id.exam_title)
    TextView examTitleTv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.try_times)
    TextView teyTimeTv;
    /**
     * Exam record from the intent extra "data"; getExamInfo returns without a request when it is
     * null, and sendData reads its source type.
     */
    private ExamDataBean.DatasBean mBean;
    private int type;
    private String examSourceId;
    private String examId;
    /**
     * Question type codes that getItemLayout maps to row layouts; codes 1 and 3 both map to
     * online_item_layout and so both get an OnLineHolder.
     */
    private static final int TYPE_SINGEL = 1;
    private static final int TYPE_MORE = 2;
    private static final int TYPE_JUDGE = 3;
    private static final int TYPE_QUEST = 4;
    private RecyclerAdapter<OnLineExamDataBean.QuestionListBean> mAdapter; //适配器
    /**
     * Questions of the last loaded exam. The adapter is given this list, so setting check on its
     * elements and then calling notifyDataSetChanged shows or hides each row's tvNo marker.
     */
    private List<OnLineExamDataBean.QuestionListBean> allDatas;
    /**
     * Answers collected so far, at most one per question id, because setSingelData updates an
     * existing entry instead of adding another. OnClickSend compares its size with allDatas, and
     * sendData posts it as answers.
     */
    private List<AnwserDataBean> anwserDataBeans = new ArrayList<>();
    /**
     * Remaining exam time in seconds; getExamInfo sets it from the duration times 60, and
     * update_thread counts it down.
     */
    private long leftTime;
    /**
     * Created with the looper of the thread that builds the activity, so the countdown ticks run
     * there and can update tvTime.
     */
    Handler handler = new Handler();
    private BasePopupView succPopupView;
    private BasePopupView fairPopupView;

    /**
     * Each run first subtracts one second. It then either shows the remaining time and schedules
     * itself a second later, or at zero stops the count and submits the answers. Example: with 120
     * left, the first run a second after loading leaves 119 and shows 01:59.
     */
    Runnable update_thread = new Runnable() {

        @Override
        public void run() {
            leftTime--;
            if (leftTime > 0) { //倒计时
                tvTime.setText(formatLongToTimeStr(leftTime));
                handler.postDelayed(this, 1000);
            } else { //倒计时结束
                // handlerStop receives this through the message queue after this run returns, then
                // zeroes leftTime and removes any tick still queued.
                Message m = new Message();
                m.what = 1;
                handlerStop.sendMessage(m);
                tvTime.setText("00:00");
                sendData();

            }
        }

    };

    /**
     * Only what == 1 is acted on: it stops the countdown by zeroing leftTime and removing queued
     * ticks, while the submission itself happens in update_thread.
     */
    final Handler handlerStop = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) { //倒计时停止

                leftTime = 0;
                handler.removeCallbacks(update_thread);

            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.online_exam_activity;
    }

    /**
     * Registers with EventBus before anything can post answers, reads the intent extras, keeps
     * examSourceId for sendData and starts loading the exam.
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        EventBus.getDefault().register(this);
        mBean = getIntent().getParcelableExtra("data");
        type = getIntent().getIntExtra("type", 0);
        if (mBean != null) {
            this.examSourceId = mBean.getExamSourceId();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getExamInfo();

    }

    /**
     * Requests the exam with the intent's ids. On success it fills the header, stores the
     * questions, numbers them from 1, rebuilds the adapter and starts the countdown. An
     * unsuccessful response shows its status message, and errors are ignored.
     */
    private void getExamInfo() {
        if (mBean == null) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("examId", mBean.getExamId());
        map.put("examSourceId", mBean.getExamSourceId());
        map.put("examSourceType", mBean.getExamSourceType());
        NetServiceFactory.getInstance().getExamInfo(getLoginToken(), map).compose(bindToLifecycle()).
                subscribe(new CommonSubscriber<>(getActivity(), true, new Callback<BaseResponse<OnLineExamDataBean>>() {
                    @Override
                    public void onNext(BaseResponse<OnLineExamDataBean> response) {
                        if (response != null && response.success) {
                            if (response.data != null) {
                                examId = response.data.getId();
                                examTitleTv.setText(response.data.getExamName());
                                remarkTv.setText(response.data.getExamRemark());
                                allDatas = response.data.getQuestionList();
                                leftTime = response.data.getExamDuration();
                                // Retry count display: a negative value shows ∞, a positive one
                                // shows one less (3 shows 2), and 0 shows 0.
                                if (response.data.getCanExamRetryTimes() < 0) {
                                    teyTimeTv.setText("∞");
                                } else if (response.data.getCanExamRetryTimes() > 0) {
                                    teyTimeTv.setText((response.data.getCanExamRetryTimes() - 1) + "");
                                } else {
                                    teyTimeTv.setText(response.data.getCanExamRetryTimes() + "");
                                }
                                // Converts the duration to seconds for the one-second ticks; e.g.
                                // 30 becomes 1800.
                                leftTime *= 60;
                                if (response.data.getQuestionList() != null && response.data.getQuestionList().size() > 0) {
                                    for (int i = 0; i < response.data.getQuestionList().size(); i++) {
                                        // MoreOnLineHolder, JudgeLineHolder and QuestLineHolder
                                        // print getIndex() as the number, while OnLineHolder
                                        // prints getQuestionOrder().
                                        response.data.getQuestionList().get(i).setIndex(i + 1);
                                    }
                                }
                                setAdapter(response.data.getQuestionList());

                                // A duration of zero or less starts no countdown, so there is no
                                // automatic submission.
                                if (leftTime > 0) { //倒计时
                                    handler.postDelayed(update_thread, 1000);
                                }
                            }

                        } else {
                            ToastHelper.customToast(response.statusMessage, OnLineExamActivity.this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    private void getOnLineExam() {
        if (mBean == null) return;
        NetServiceFactory.getInstance().onLineExam(mBean.getExamId(), getLoginToken()).compose(bindToLifecycle()).
                subscribe(new CommonSubscriber<>(getActivity(), true, new Callback<BaseResponse<OnLineExamDataBean>>() {
                    @Override
                    public void onNext(BaseResponse<OnLineExamDataBean> response) {
                        if (response != null) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * Builds a new adapter over allDatas on each load and attaches it, replacing any earlier
     * adapter.
     */
    private void setAdapter(List<OnLineExamDataBean.QuestionListBean> beans) {
        RecyclerAdapter.AdapterListener<OnLineExamDataBean.QuestionListBean> listener = new RecyclerAdapter.AdapterListener<OnLineExamDataBean.QuestionListBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<OnLineExamDataBean.QuestionListBean> holder, OnLineExamDataBean.QuestionListBean questionListBean) {

            }

            @Override
            public void onItemLongClick(RecyclerAdapter.ViewHolder<OnLineExamDataBean.QuestionListBean> holder, OnLineExamDataBean.QuestionListBean questionListBean) {

            }
        };
        mAdapter = new RecyclerAdapter<OnLineExamDataBean.QuestionListBean>(allDatas, listener) {
            // Maps a question's type to its row layout, and onCreateViewHolder switches on that
            // layout id as the view type. Example: type 2 gives more_online_item_layout and so a
            // MoreOnLineHolder; type 3 gives online_item_layout and so an OnLineHolder.
            @Override
            public int getItemLayout(OnLineExamDataBean.QuestionListBean bean, int index) {

                switch (bean.getQuestionType()) {
                    case TYPE_SINGEL:
                        return R.layout.online_item_layout;
                    case TYPE_MORE:
                        return R.layout.more_online_item_layout;
                    case TYPE_JUDGE:
                        return R.layout.online_item_layout;
                    case TYPE_QUEST:
                        return R.layout.input_online_item_layout;
                }
                return 0;
            }

            // Picks the holder class from the layout id that getItemLayout returned.
            @Override
            public ViewHolder<OnLineExamDataBean.QuestionListBean> onCreateViewHolder(View root, int viewType) {
                switch (viewType) {
                    case R.layout.online_item_layout:
                        return new OnLineHolder(root);
                    case R.layout.more_online_item_layout:
                        return new MoreOnLineHolder(root);
                    case R.layout.judge_item_layout:
                        return new OnLineHolder(root);
                    case R.layout.input_online_item_layout:
                        return new QuestLineHolder(root);
                }
                return null;
            }
        };
        //设置适配器
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Row for questions shown with online_item_layout (types 1 and 3). It prints the order and
     * content, shows tvNo while the question is marked, and lists the options through an
     * OnLineExamAdapter.
     */
    class OnLineHolder extends RecyclerAdapter.ViewHolder<OnLineExamDataBean.QuestionListBean> {
        @BindView(R.id.subject_name)
        TextView nameTv;
        @BindView(R.id.recyclerview)
        RecyclerView mRecyclerView;
        @BindView(R.id.tv_no)
        TextView tvNo;

        public OnLineHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(OnLineExamDataBean.QuestionListBean bean) {
            nameTv.setText(bean.getQuestionOrder() + "、" + bean.getQuestionContent());
            // OnClickSend sets check to 1 for each unanswered question, and to 0 for all of them
            // once every question is answered.
            if (bean.getCheck() == 1) {
                tvNo.setVisibility(View.VISIBLE);
            } else {
                tvNo.setVisibility(View.GONE);
            }
            // The layout manager and option adapter are replaced on every bind, because a recycled
            // row may now show another question.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(OnLineExamActivity.this));
            mRecyclerView.setAdapter(new OnLineExamAdapter(OnLineExamActivity.this, bean.getOptionList(), bean));
        }
    }

    /**
     * Row for type 2 questions: the same name, marker and nested list as OnLineHolder, but
     * numbered by index and listing options through a MoreOnLineExamAdapter.
     */
    class MoreOnLineHolder extends RecyclerAdapter.ViewHolder<OnLineExamDataBean.QuestionListBean> {
        @BindView(R.id.subject_name)
        TextView nameTv;
        @BindView(R.id.recyclerview)
        RecyclerView mRecyclerView;
        @BindView(R.id.tv_no)
        TextView tvNo;

        public MoreOnLineHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(OnLineExamDataBean.QuestionListBean bean) {
            nameTv.setText(bean.getIndex() + "、" + bean.getQuestionContent());
            if (bean.getCheck() == 1) {
                tvNo.setVisibility(View.VISIBLE);
            } else {
                tvNo.setVisibility(View.GONE);
            }
            mRecyclerView.setLayoutManager(new LinearLayoutManager(OnLineExamActivity.this));
            mRecyclerView.setAdapter(new MoreOnLineExamAdapter(OnLineExamActivity.this, bean.getOptionList(), bean));
        }
    }

    /**
     * Row with separate true and false areas. Each tap swaps the two icons and posts an
     * EventJudgeOptions for this question, which the EventJudgeOptions subscriber stores as its
     * answer.
     */
    class JudgeLineHolder extends RecyclerAdapter.ViewHolder<OnLineExamDataBean.QuestionListBean> {
        @BindView(R.id.subject_name)
        TextView nameTv;
        @BindView(R.id.true_layout)
        LinearLayout trueLayout;
        @BindView(R.id.false_layout)
        LinearLayout falseLayout;
        @BindView(R.id.true_img)
        ImageView trueImg;
        @BindView(R.id.false_img)
        ImageView falseImg;
        @BindView(R.id.tv_no)
        TextView tvNo;

        public JudgeLineHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(OnLineExamDataBean.QuestionListBean questionsBean) {
            nameTv.setText(questionsBean.getIndex() + "、" + questionsBean.getQuestionContent());
            if (questionsBean.getCheck() == 1) {
                tvNo.setVisibility(View.VISIBLE);
            } else {
                tvNo.setVisibility(View.GONE);
            }
            // Listeners are set again on each bind so they capture the question the row shows now.
            trueLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trueImg.setImageResource(R.drawable.select_icon);
                    falseImg.setImageResource(R.drawable.normal);
                    EventBus.getDefault().post(new EventJudgeOptions("1", questionsBean, "A", questionsBean.getId()));
                }
            });
            falseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    falseImg.setImageResource(R.drawable.select_icon);
                    trueImg.setImageResource(R.drawable.normal);
                    EventBus.getDefault().post(new EventJudgeOptions("0", questionsBean, "B", questionsBean.getId()));
                }
            });
        }
    }

    /**
     * Row with a text field for a written answer; each edit posts the whole current text as an
     * EventJudgeOptions with a null tag.
     */
    class QuestLineHolder extends RecyclerAdapter.ViewHolder<OnLineExamDataBean.QuestionListBean> {
        @BindView(R.id.subject_name)
        TextView nameTv;
        @BindView(R.id.answer_edit)
        EditText answerEdit;
        @BindView(R.id.tv_no)
        TextView tvNo;
        private TextWatcher watcher;

        public QuestLineHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(OnLineExamDataBean.QuestionListBean questionsBean) {
            nameTv.setText(questionsBean.getIndex() + "、" + questionsBean.getQuestionContent());
            if (questionsBean.getCheck() == 1) {
                tvNo.setVisibility(View.VISIBLE);
            } else {
                tvNo.setVisibility(View.GONE);
            }
            // The watcher of the question this row showed before is removed, so a recycled row
            // posts only for the question it now shows.
            answerEdit.removeTextChangedListener(watcher);
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // This fires on every change, including one that empties the field. The
                    // question therefore keeps an entry holding the empty text, and OnClickSend
                    // counts it as answered.
                    EventBus.getDefault().post(new EventJudgeOptions(s.toString(), questionsBean, null, questionsBean.getId()));
                }
            };
            answerEdit.addTextChangedListener(watcher);
        }
    }

    /**
     * Closes the screen without submitting; onDestroy then stops the countdown.
     */
    @OnClick(R.id.img_back)
    void OnClick(View v) {
        finish();
    }

    /**
     * Answers are unique per question id, so equal counts of questions and answers are taken to
     * mean every question is answered. In that case the marks are cleared and a confirm dialog
     * opens. Otherwise each question whose id has no answer gets check 1, and a toast asks for all
     * to be done. Example: with q1 to q5 and answers for q1 and q3, rows q2, q4 and q5 show tvNo.
     */
    @OnClick(R.id.commit_exam_btn)
    void OnClickSend(View v) {
        if (allDatas != null && anwserDataBeans != null) {

            if (allDatas.size() == anwserDataBeans.size()) {
                for (int i = 0; i < allDatas.size(); i++) {
                    allDatas.get(i).setCheck(0);
                }
                mAdapter.notifyDataSetChanged();
                CustomDialog mDialog = new CustomDialog(getActivity());
                mDialog.setTitleIconVisibility(false);
                mDialog.setMessage("试卷做好,确定提交试卷？");
                mDialog.setOkBtn(R.string.common_str_positive,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                // A submission stops the countdown, so it does not submit again at zero.
                                handler.removeCallbacks(update_thread);
                                sendData();
                            }
                        });
                mDialog.setCancelBtn(R.string.common_str_negative,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                mDialog.dismiss();
                            }
                        });
                mDialog.show();
            } else {
                // With no answers at all, every question is marked without searching.
                if (anwserDataBeans != null && anwserDataBeans.size() > 0) {
                    // mark every question that has no answer yet
                    for (int i = 0; i < allDatas.size(); i++) {
                        boolean answered = false;
                        for (int j = 0; j < anwserDataBeans.size(); j++) {
                            if (allDatas.get(i).getId().equals(anwserDataBeans.get(j).getQuestionId())) {
                                answered = true;
                            }
                        }
                        if (!answered) {
                            allDatas.get(i).setCheck(1);
                        }
                    }
                } else {
                    for (int i = 0; i < allDatas.size(); i++) {
                        allDatas.get(i).setCheck(1);
                    }
                }
                mAdapter.notifyDataSetChanged();
                ToastHelper.customToast("请将课题全部做完", this);
            }

        }
    }

    /**
     * Kept in a field so EventPopup can dismiss it; the popup gets the score as text and the exam
     * time.
     */
    private void showSucc(ExamResultDataBean examResultDataBean) {
        succPopupView = new XPopup.Builder(this)
                .asCustom(new OnLineExamCommentPopup(this, examResultDataBean.getExamScore() + "",examResultDataBean.getExamTime()))
                .show();
    }

    /**
     * The failure popup also gets the remaining retry count; it is kept in a field so EventPopup
     * can dismiss it.
     */
    private void showFair(ExamResultDataBean examResultDataBean) {
        fairPopupView = new XPopup.Builder(this)
                .asCustom(new OnLineExamFairPopup(this, examResultDataBean.getExamScore() + "", examResultDataBean.getExamTime(),examResultDataBean.getCanExamRetryTimes()))
                .show();
    }

    /**
     * examId comes from the loaded exam, not from mBean. It stays null if the exam info never
     * arrived.
     */
    private void sendData() {
        // Sends the ids, the collected answers as they stand and an explicit null examResultId. On
        // success it posts EventOnLineExam with the result code, then shows the success popup for
        // result 1 or the failure popup for any other value.
        HashMap<String, Object> map = new HashMap<>();
        map.put("examId", examId);
        map.put("examSourceId", examSourceId);
        map.put("examSourceType", mBean.getExamSourceType());
        map.put("answers", anwserDataBeans);
        map.put("examResultId", null);
        NetServiceFactory.getInstance().submitanswer(getLoginToken(), map).compose(bindToLifecycle()).
                subscribe(new CommonSubscriber<>(getActivity(), true, new Callback<BaseResponse<ExamResultDataBean>>() {
                    @Override
                    public void onNext(BaseResponse<ExamResultDataBean> response) {
                        if (response != null && response.success) {
                            ToastHelper.customToastSucc("恭喜你提交成功!", OnLineExamActivity.this);
                            if (response.data != null) {
                                EventBus.getDefault().post(new EventOnLineExam(response.data.getExamResult()));
                                if (response.data.getExamResult() == 1) {
                                    showSucc(response.data);
                                } else {
                                    showFair(response.data);
                                }

                            }


                        } else {
                            ToastHelper.customToast(response.statusMessage, OnLineExamActivity.this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * Stops the countdown so no queued tick runs on a destroyed screen, and unregisters so answer
     * and popup events no longer reach it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        leftTime = 0;

        handler.removeCallbacks(update_thread);

        EventBus.getDefault().unregister(this);
    }

    /**
     * Splits whole seconds into hours, minutes and seconds, pads each to two digits and leaves out
     * the hour while it is zero. Example: 3725 gives 62 minutes and 5 seconds, then 1 hour and 2
     * minutes, so 01:02:05; 119 gives 01:59.
     */
    public String formatLongToTimeStr(Long totalSeconds) {
        int hour = 0;
        int minute = 0;
        int second = totalSeconds.intValue();
        if (second > 60) {
            minute = second / 60;
            second = second % 60;
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        String strMinute = "";
        String strSecond = "";
        String strHour = "";
        if (minute < 10) {
            strMinute = "0" + minute;
        } else {
            strMinute = minute + "";
        }
        if (second < 10) {
            strSecond = "0" + second;
        } else {
            strSecond = second + "";
        }
        if (hour < 10) {
            strHour = "0" + hour;
        } else {
            strHour = hour + "";
        }

        String str = "";
        if (hour <= 0) {
            str = strMinute + ":" + strSecond;
        } else {
            str = strHour + ":" + strMinute + ":" + strSecond;
        }
        return str;
    }


    /**
     * A failed result with type 1 closes the failure popup, clears the answers and reloads the
     * exam for another attempt. Any other failed type, or a success, closes the matching popup and
     * then the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventPopup(EventPopup msg) {
        if (msg != null) {
            if (msg.isFailed) {
                if (msg.type == 1) {
                    if (fairPopupView != null && fairPopupView.isShow()) {
                        fairPopupView.dismiss();
                    }
                    // Cleared before reloading, so the new attempt starts from an empty set and
                    // OnClickSend counts only fresh answers.
                    anwserDataBeans.clear();
                    getExamInfo();
                } else {
                    if (fairPopupView != null && fairPopupView.isShow()) {
                        fairPopupView.dismiss();
                    }
                    finish();
                }
            } else {
                if (succPopupView != null && succPopupView.isShow()) {
                    succPopupView.dismiss();
                }
                finish();
            }
        }

    }

    /**
     * Turns a chosen option into an answer. For judge questions it stores 1 or 0, depending on
     * whether the option content equals the literal checked below. Other questions store the
     * option tag. Either is followed by a colon and the option id, e.g. B:42. A checked option
     * adds or replaces the question's entry, and an unchecked one removes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventSingerOptions(EventSingerOptions msg) {
        if (msg != null && msg.optionsBean != null && msg.questionsBean != null) {
            AnwserDataBean anwserObj = new AnwserDataBean();
            anwserObj.setQuestionId(msg.questionsBean.getId());
            if (msg.isJudge) {
                if ("正确".equals(msg.optionsBean.getOptionContent())) {
                    anwserObj.setAnswerContent("1" + ":" + msg.optionsBean.getId());
                } else {
                    anwserObj.setAnswerContent("0" + ":" + msg.optionsBean.getId());
                }
            } else {
                anwserObj.setAnswerContent(msg.optionsBean.getOptionTag() + ":" + msg.optionsBean.getId());
            }
            anwserObj.setQuestionTag(msg.optionsBean.getOptionTag());
            if (msg.optionsBean.getCheck() == 1) {
                setSingelData(anwserObj, msg.questionsBean.getQuestionOrder() + "");
            } else {
                if (havaData(anwserObj)) {
                    for (int i = 0; i < anwserDataBeans.size(); i++) {
                        if (anwserObj.getQuestionId().equals(anwserDataBeans.get(i).getQuestionId())) {
                            anwserDataBeans.remove(i);
                        }
                    }
                }

            }

        }
    }

    /**
     * Collects every checked option in the event's list. Example: A with id 11 and C with id 13
     * give content A:11,C:13 and tag A,C once the trailing commas are cut. With none checked both
     * strings are empty, and that empty answer is still stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMoreOptions(EventMoreOptions msg) {
        if (msg != null && msg.optionsBean != null && msg.questionsBean != null) {
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < msg.optionsBean.size(); i++) {
                if (msg.optionsBean.get(i).getCheck() == 1) {
                    stringBuffer.append(msg.optionsBean.get(i).getOptionTag() + ":" + msg.optionsBean.get(i).getId() + ",");
                    buffer.append(msg.optionsBean.get(i).getOptionTag() + ",");
                }
            }
            AnwserDataBean anwserObj = new AnwserDataBean();
            anwserObj.setQuestionId(msg.questionsBean.getId());
            String answerContent = stringBuffer.toString();
            String tag = buffer.toString();
            if (answerContent.length() > 0 && answerContent.endsWith(",")) {
                answerContent = answerContent.substring(0, answerContent.length() - 1);
            }
            if (tag.length() > 0 && tag.endsWith(",")) {
                tag = tag.substring(0, tag.length() - 1);
            }
            anwserObj.setAnswerContent(answerContent);
            anwserObj.setQuestionTag(tag);
            setSingelData(anwserObj, msg.questionsBean.getQuestionOrder() + "");
        }
    }

    /**
     * Stores the event's answer text and id, joined by a colon, with the event's tag, as this
     * question's answer; both JudgeLineHolder and QuestLineHolder post this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventJudgeOptions(EventJudgeOptions msg) {
        if (msg != null && msg.questionsBean != null) {
            AnwserDataBean anwserObj = new AnwserDataBean();
            anwserObj.setQuestionId(msg.questionsBean.getId());
            anwserObj.setAnswerContent(msg.anwser + ":" + msg.id);
            anwserObj.setQuestionTag(msg.tag);
            setSingelData(anwserObj, msg.questionsBean.getQuestionOrder() + "");
        }
    }

    /**
     * Adds the answer when its question id is new, and the new entry keeps the tag the caller set.
     * For an id already present it replaces the stored content and sets the stored tag to oder,
     * the question order.
     */
    private void setSingelData(AnwserDataBean bean, String oder) {
        if (anwserDataBeans != null && anwserDataBeans.size() > 0) {
            if (havaData(bean)) {
                for (int i = 0; i < anwserDataBeans.size(); i++) {
                    if (bean.getQuestionId().equals(anwserDataBeans.get(i).getQuestionId())) {
                        anwserDataBeans.get(i).setAnswerContent(bean.getAnswerContent());
                        anwserDataBeans.get(i).setQuestionTag(oder);
                    }
                }
            } else {
                anwserDataBeans.add(bean);
            }

        } else {
            anwserDataBeans.add(bean);
        }
    }

    /**
     * Linear search by question id; it returns false for an empty list.
     */
    private boolean havaData(AnwserDataBean bean) {
        if (anwserDataBeans != null && anwserDataBeans.size() > 0) {
            for (int i = 0; i < anwserDataBeans.size(); i++) {
                if (bean.getQuestionId().equals(anwserDataBeans.get(i).getQuestionId())) {
                    return true;
                }
            }
        }
        return false;
    }
}
