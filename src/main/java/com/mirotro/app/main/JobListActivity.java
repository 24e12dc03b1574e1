/*
 * Job list screen with a header title, a RecyclerView fed by JobListAdapter, and three tabs (send,
 * examine, three). Each tab click restyles the tabs so only the clicked one has black text and a
 * visible underline, while the other two turn black_24 with hidden underlines. Tab clicks change
 * only these styles. The adapter is created once in initView and is not touched again.
 */
package com.mirotro.app.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;
import com.mirotro.app.main.adapter.JobListAdapter;

public class JobListActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.send_text)
    TextView sendText;
    @BindView(R.id.send_line)
    View sendLine;
    @BindView(R.id.examine_text)
    TextView examineText;
    @BindView(R.id.examine_line)
    View examineLine;
    @BindView(R.id.three_text)
    TextView threeText;
    @BindView(R.id.three_line)
    View threeLine;

    @Override
    protected int getLayoutId() {
        return R.layout.job_list_activity;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        tvTitle.setText("岗位列表");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter receives only the activity, so any rows come from JobListAdapter itself.
        JobListAdapter jobListAdapter = new JobListAdapter(this);
        mRecyclerView.setAdapter(jobListAdapter);
    }

    @OnClick(R.id.back_layout)
    void OnclickBack(View v) {
        finish();
    }

    @OnClick(R.id.send_layout)
    void OnClickSend(View v) {
        sendText.setTextColor(getResources().getColor(R.color.black));
        sendLine.setVisibility(View.VISIBLE);

        examineText.setTextColor(getResources().getColor(R.color.black_24));
        // INVISIBLE, not GONE, keeps the hidden underline's space, so the tab row does not shift
        // when the selection changes.
        examineLine.setVisibility(View.INVISIBLE);

        threeText.setTextColor(getResources().getColor(R.color.black_24));
        threeLine.setVisibility(View.INVISIBLE);

    }

    @OnClick(R.id.examine_layout)
    void OnClickExamine(View v) {
        sendText.setTextColor(getResources().getColor(R.color.black_24));
        sendLine.setVisibility(View.INVISIBLE);

        examineText.setTextColor(getResources().getColor(R.color.black));
        examineLine.setVisibility(View.VISIBLE);

        threeText.setTextColor(getResources().getColor(R.color.black_24));
        threeLine.setVisibility(View.INVISIBLE);

    }

    @OnClick(R.id.three_layout)
    void OnClickThree(View v) {

        // Same three-way styling as the other two handlers, with the third tab selected.
        threeText.setTextColor(getResources().getColor(R.color.black));
        threeLine.setVisibility(View.VISIBLE);

        sendText.setTextColor(getResources().getColor(R.color.black_24));
        sendLine.setVisibility(View.INVISIBLE);

        examineText.setTextColor(getResources().getColor(R.color.black_24));
        examineLine.setVisibility(View.INVISIBLE);

    }

}
