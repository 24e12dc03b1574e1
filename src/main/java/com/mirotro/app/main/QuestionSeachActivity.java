/*
 * Search screen with two tabs, send and examine, whose handlers only swap which label is drawn in
 * black with its underline shown. The cancel text closes the screen; nothing here loads or
 * searches data.
 */
package com.mirotro.app.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;

public class QuestionSeachActivity extends BaseCompatActivity {


    @BindView(R.id.send_text)
    TextView sendText;
    @BindView(R.id.send_line)
    View sendLine;
    @BindView(R.id.examine_text)
    TextView examineText;
    @BindView(R.id.examine_line)
    View examineLine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_search;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
    }

    /**
     * The unselected tab gets black_24 and an INVISIBLE line, which keeps its space in the layout
     * so the tabs do not shift.
     */
    @OnClick(R.id.send_layout)
    void OnClickSend(View view) {
        sendText.setTextColor(getResources().getColor(R.color.black));
        sendLine.setVisibility(View.VISIBLE);

        examineText.setTextColor(getResources().getColor(R.color.black_24));
        examineLine.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.examine_layout)
    void OnClickExamine(View view) {
        sendText.setTextColor(getResources().getColor(R.color.black_24));
        sendLine.setVisibility(View.INVISIBLE);

        examineText.setTextColor(getResources().getColor(R.color.black));
        examineLine.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.cancle_text)
    void OnclickBack(View view) {
        finish();
    }
}
