/*
 * Shows the user's study statistics and a paged list of study content. initView sets up the
 * RecyclerView and adapter, then fetches the statistics once and the first page only if a network
 * connection exists; otherwise it shows networkView. The SmartRefreshLayout listener drives
 * paging: refresh resets currentPage to 1 and fetches again, and load-more advances currentPage
 * while it is below totalPages. getStudyData sends statisticsType, pageSize and currentPage, and
 * its response replaces or appends adapter data depending on currentPage, while onCompleted ends
 * both the refresh and load-more animations.
 */
package com.mirotro.app.me;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.me.adapter.MyStudyAdapter;
import com.mirotro.app.me.data.StatisticsDataBean;
import com.mirotro.app.me.data.StudyDataBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;

import java.util.HashMap;

public class MyStudyMainActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;


//统计数据
    @BindView(R.id.progressbar_studied)
    ProgressBar studiedProgressbar;
    @BindView(R.id.text_studied)
    TextView studiedText;
    @BindView(R.id.progressbar_study)
    ProgressBar studyProgressbar;
    @BindView(R.id.text_study)
    TextView studyText;
    @BindView(R.id.progressbar_notstudy)
    ProgressBar notstudyProgressbar;
    @BindView(R.id.text_notstudy)
    TextView notstudyText;
    @BindView(R.id.progressbar_tested)
    ProgressBar testedProgressbar;
    @BindView(R.id.text_tested)
    TextView testedText;

    @BindView(R.id.type_text)
    TextView typeText;
    @BindView(R.id.network_view)
    LinearLayout networkView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * Request parameters for getStudyData; cleared and refilled on every call, so the three keys
     * always match the current fields.
     */
    public HashMap<String, Object> map = new HashMap<>();
    private LinearLayoutManager manager;
    private MyStudyAdapter mAdapter;


    private int lastPos;

    /**
     * currentPage starts at 1; totalPages stays 0 until the first non-empty page arrives, so a
     * load-more before that just ends the animation.
     */
    private int pageSize = 10;
    private int currentPage = 1;
    private int totalPages = 0;
    /**
     * Sent with every list request and never reassigned in this class.
     */
    private int statisticsType = 2;


    /**
     * Maps msg.arg1 to a label for typeText; any value other than 0, 3, 6 or 9 leaves the text
     * unchanged. The no-argument Handler binds to the Looper of the thread that creates the
     * activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == 0) {
                typeText.setText("必须课程");
            }
            if (msg.arg1 == 3) {
                typeText.setText("已学习");
            }
            if (msg.arg1 == 6) {
                typeText.setText("未学习");
            }
            if (msg.arg1 == 9) {
                typeText.setText("已考试");
            }

        }
    };
    private boolean isRecyclerScroll;


    @OnClick(R.id.back_layout)
    void OnclickBack(View v) {
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.my_study_activity;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        tvTitle.setText("我的学习");

        manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new MyStudyAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // Records ACTION_DOWN in isRecyclerScroll and returns false, so the RecyclerView still
        // receives the event and scrolls normally.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isRecyclerScroll = true;
                }
                return false;
            }
        });


        // Connectivity is checked only here: offline, no request is made, but the refresh listener
        // below is still set, so a later pull can load data. emptyView shows until a non-empty
        // page hides it.
        if (NetworkUtils.isConnected()) {
            networkView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            getStudyNum();
            getStudyData();
        } else {
            networkView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with totalPages 3 and currentPage 3 no request is made and the
                // load-more animation ends; with currentPage 2 page 3 is requested.
                if (currentPage < totalPages) {
                    currentPage = currentPage + 1;
                    getStudyData();
                } else {
                    smartRefreshLayout.finishLoadmore();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes onNext call setData, so a refresh replaces the list instead
                // of appending to it.
                currentPage = 1;
                getStudyData();
            }
        });


    }


    private void getStudyNum() {

        NetServiceFactory.getInstance()
                .statistics(getLoginToken())
                .compose(this.<BaseResponse<StatisticsDataBean>>bindToLifecycle())
                .subscribe(
                        new CommonSubscriber<>(getActivity(), true, new Callback<BaseResponse<StatisticsDataBean>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(BaseResponse<StatisticsDataBean> response) {
                                // Each count is written both as the progress bar value and as
                                // plain text; a null response or data leaves the views as they
                                // were.
                                if (response != null && response.data != null) {
                                    StatisticsDataBean data = response.data;
                                    studiedProgressbar.setMax(data.getTotal());
                                    studyProgressbar.setMax(data.getTotal());
                                    notstudyProgressbar.setMax(data.getTotal());
                                    testedProgressbar.setMax(data.getTotal());
                                    studiedProgressbar.setProgress(data.getStudied());
                                    studiedText.setText(data.getStudied() + "");
                                    studyProgressbar.setProgress(data.getStudy());
                                    studyText.setText(data.getStudy() + "");
                                    notstudyProgressbar.setProgress(data.getNotStudy());
                                    notstudyText.setText(data.getNotStudy() + "");
                                    testedProgressbar.setProgress(data.getTested());
                                    testedText.setText(data.getTested() + "");
                                }
                            }
                        })
                );
    }


    private void getStudyData() {
        // Clearing first keeps only the three keys below in the request.
        map.clear();
        map.put("statisticsType", statisticsType);
        map.put("pageSize", pageSize);
        map.put("currentPage", currentPage);
        NetServiceFactory.getInstance()
                .studyContents(getLoginToken(), map)
                .compose(this.<BaseResponse<StudyDataBean>>bindToLifecycle())
                .subscribe(
                        new CommonSubscriber<>(getActivity(), true, new Callback<BaseResponse<StudyDataBean>>() {
                            @Override
                            public void onCompleted() {
                                // Ends both animations whichever gesture started the request,
                                // since one callback serves refresh and load-more.
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.finishLoadmore();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A page that failed to load is asked for again by the next
                                // load-more.
                                if (currentPage > 1) currentPage--;
                            }

                            @Override
                            public void onNext(BaseResponse<StudyDataBean> response) {
                                if (response != null && response.data != null) {
                                    // This check applies to every page, so an empty later page
                                    // also swaps the list for emptyView.
                                    if (response.data.getDatas() != null && response.data.getDatas().size() > 0) {
                                        emptyView.setVisibility(View.GONE);
                                        smartRefreshLayout.setVisibility(View.VISIBLE);
                                        // totalPages is updated only from non-empty responses.
                                        totalPages = response.data.getPages();
                                        if (currentPage == 1) {
                                            mAdapter.setData(response.data.getDatas());
                                        } else {
                                            mAdapter.addData(response.data.getDatas());
                                        }
                                    } else {
                                        emptyView.setVisibility(View.VISIBLE);
                                        smartRefreshLayout.setVisibility(View.GONE);
                                    }
                                }
                            }
                        })
                );
    }


    private boolean canScroll;
    private int scrollToPosition;

    /**
     * Scrolls in one of three ways, depending on where item n sits relative to the visible range.
     * Example: with items 5 to 12 visible, n=3 calls smoothScrollToPosition; n=8 scrolls by the
     * top of child 3 so item 8 lands at the top; n=20 scrolls toward it and records 20 in
     * scrollToPosition with canScroll set.
     */
    public void moveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // getChildAt indexes only attached children, so the adapter position is offset by
            // firstItem to find the visible child.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.smoothScrollBy(0, top);
        } else {
            // For an item below the screen, smoothScrollToPosition only brings it into view; the
            // target and flag are saved alongside.
            mRecyclerView.smoothScrollToPosition(n);
            scrollToPosition = n;
            canScroll = true;
        }
    }


}
