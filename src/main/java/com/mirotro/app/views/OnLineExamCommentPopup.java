/*
 * Bottom popup for a passed online exam. The constructor only stores the score and timestamp, and
 * onCreate, which runs after the layout is inflated, writes them into the views. Its send button
 * posts EventPopup(false, 0) on EventBus.
 */
package com.mirotro.app.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.mirotro.app.R;
import com.mirotro.app.event.EventPopup;
import com.mirotro.app.utils.DateTimeUtils;

import org.greenrobot.eventbus.EventBus;

public class OnLineExamCommentPopup extends BottomPopupView {

    private TextView scoreTv;
    private String scoreNum;
    private long time;
    private TextView timeTv;

    public OnLineExamCommentPopup(@NonNull Context context, String score, long time) {
        super(context);
        this.scoreNum = score;
        this.time = time;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        scoreTv = findViewById(R.id.score_text);
        timeTv = findViewById(R.id.time_tv);
        // The score string is shown as given, followed by a fixed suffix.
        scoreTv.setText(scoreNum + "分/合格");
        // time is passed unchanged to DateTimeUtils.formatDateXy, so it must be in whatever unit
        // that helper expects.
        timeTv.setText(DateTimeUtils.formatDateXy(time, getContext()));

        findViewById(R.id.send_btn).setOnClickListener(view -> {
            EventBus.getDefault().post(new EventPopup(false,0));
        });



    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_exam_succ_layout;
    }
}
