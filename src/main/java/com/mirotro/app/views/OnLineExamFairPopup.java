/*
 * Bottom popup for a failed online exam. It is built like OnLineExamCommentPopup, but a retry
 * count sets both the button label and the event it posts. The constructor stores the score,
 * timestamp and count, and onCreate fills the views once the layout is inflated, posting
 * EventPopup on EventBus when the button is tapped.
 */
package com.mirotro.app.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.mirotro.app.R;
import com.mirotro.app.event.EventPopup;
import com.mirotro.app.utils.DateTimeUtils;

import org.greenrobot.eventbus.EventBus;

public class OnLineExamFairPopup extends BottomPopupView {

    private TextView scoreTv;
    private String scoreNum;
    private long time;
    private TextView timeTv;
    private Button sendBtn;
    private int reTryTimes;

    public OnLineExamFairPopup(@NonNull Context context, String score, long time, int reTryTimes) {
        super(context);
        this.scoreNum = score;
        this.time = time;
        this.reTryTimes = reTryTimes;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        scoreTv = findViewById(R.id.score_text);
        timeTv = findViewById(R.id.time_tv);
        scoreTv.setText(scoreNum + "分/不合格");
        timeTv.setText(DateTimeUtils.formatDateXy(time, getContext()));
        sendBtn = findViewById(R.id.send_btn);

        // The test matches any nonzero count, so negative values count as retries just like
        // positive ones. For example, -1 and 3 both show the retry label, while 0 shows the finish
        // label.
        if(reTryTimes>0||reTryTimes<0){
            sendBtn.setText("重新考试");
        }else{
            sendBtn.setText("完成");
        }


        findViewById(R.id.send_btn).setOnClickListener(view -> {
            // The same test is repeated here so the posted code matches the label:
            // EventPopup(true, 1) for a nonzero count and EventPopup(true, 2) for zero.
            if(reTryTimes>0||reTryTimes<0){
                EventBus.getDefault().post(new EventPopup(true,1));
            }else{
                EventBus.getDefault().post(new EventPopup(true,2));
            }
        });



    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_exam_layout;
    }
}
