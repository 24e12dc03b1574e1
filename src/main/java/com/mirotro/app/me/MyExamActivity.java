/*
 * Shows the user's exams in one list under two tabs, fetched page by page from the exam service.
 * The examType field picks both the tab and the adapter: 0 uses MyClassExamAdapter, anything else
 * uses MyExamAdapter. Every fetch goes through getExamData, which sends examType, currentPage and
 * pageSize. onResume, the tab taps, pull to refresh and load more each set those fields and then
 * call it. The response handler replaces the list on page 1, appends on later pages, and switches
 * between the list and the empty view.
 */
package com.mirotro.app.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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
import com.mirotro.app.me.adapter.MyClassExamAdapter;
import com.mirotro.app.me.adapter.MyExamAdapter;
import com.mirotro.app.me.data.ExamDataBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;

import java.util.HashMap;

/**
 * 我的考试
 */
public class MyExamActivity extends BaseCompatActivity {



    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.send_text) TextView sendText;
    @BindView(R.id.send_line) View sendLine;
    @BindView(R.id.examine_text) TextView examineText;
    @BindView(R.id.examine_line) View examineLine;
    @BindView(R.id.tab_bg) LinearLayout tabBgLayout;
    @BindView(R.id.empty_view) LinearLayout emptyView;
    @BindView(R.id.network_view) LinearLayout networkView;
    @BindView(R.id.refresh_layout) SmartRefreshLayout smartRefreshLayout;
    private MyClassExamAdapter myClassExamAdapter;
    private MyExamAdapter myExamAdapter;

    /**
     * Request parameters, reused for every call; each fetch overwrites the same three keys.
     */
    public HashMap<String,Object> map=new HashMap<>();
    /**
     * Page count from the last non-empty response; it stays 0 until one arrives, so load more does
     * nothing before that.
     */
    private int totalPages;
    private int pageSize = 10,currentPage = 1;
    /**
     * 0 for the first tab (send_layout), 1 for the second (examine_layout).
     */
    private int examType = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.my_exam_activity;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myClassExamAdapter = new MyClassExamAdapter(this);
        myExamAdapter = new MyExamAdapter(this);
        // examType still holds its initial 0 here, so the first adapter shown is always
        // myClassExamAdapter.
        if (examType == 0){
            mRecyclerView.setAdapter(myClassExamAdapter);
        }else {
            mRecyclerView.setAdapter(myExamAdapter);
        }
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // A further page is requested only while one exists: with totalPages 3, pages 2
                // and 3 are fetched, and at currentPage 3 the spinner is simply closed.
                if (currentPage < totalPages) {
                    currentPage ++;
                    getExamData();
                }else {
                    smartRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull to refresh restarts at page 1, so onNext replaces the list instead of
                // appending to it.
                currentPage = 1;
                getExamData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs every time the screen comes back, so the data is fetched again each time, from
        // its first page; offline, only the network notice is shown and no request is made.
        if (NetworkUtils.isConnected()){
            networkView.setVisibility(View.GONE);
            // The empty view stays visible until onNext finds data and hides it.
            emptyView.setVisibility(View.VISIBLE);
            currentPage = 1;
            getExamData();
        }else {
            networkView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.send_layout) void OnClickSend(View view){
        examType = 0;
        sendText.setTextColor(getResources().getColor(R.color.black));
        sendLine.setVisibility(View.VISIBLE);
        examineText.setTextColor(getResources().getColor(R.color.black_24));
        examineLine.setVisibility(View.GONE);
        tabBgLayout.setBackgroundResource(R.drawable.tab_bg_2);
        // Switching tabs restarts at page 1, so the new tab's first page replaces the list.
        currentPage = 1;
        getExamData();
    }

    @OnClick(R.id.examine_layout) void OnClickExamine(View view){
        examType = 1;
        sendText.setTextColor(getResources().getColor(R.color.black_24));
        sendLine.setVisibility(View.GONE);
        examineText.setTextColor(getResources().getColor(R.color.black));
        examineLine.setVisibility(View.VISIBLE);
        tabBgLayout.setBackgroundResource(R.drawable.tab_bg_1);
        currentPage = 1;
        getExamData();
    }

    @OnClick(R.id.back_layout) void OnBack(View view){
        finish();
    }

    private void getExamData(){
        map.put("examType", examType);
        map.put("currentPage",currentPage);
        map.put("pageSize",pageSize);
        NetServiceFactory.getInstance().exam(getLoginToken(),map)
                .compose(bindToLifecycle())
                .subscribe(new CommonSubscriber(getActivity(),  true, new Callback<BaseResponse<ExamDataBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // A page that failed to load is asked for again by the next load more.
                        if (currentPage > 1) currentPage--;
                    }

                    @Override
                    public void onCompleted() {
                        // Both spinners are closed on completion, whichever of refresh or load
                        // more started the request.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onNext(BaseResponse<ExamDataBean> mBaseResponse) {
                        if (mBaseResponse != null && mBaseResponse.data != null) {
                            if (mBaseResponse.data.getDatas() != null && mBaseResponse.data.getDatas().size() > 0) {
                                emptyView.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                // totalPages is updated only when the page has items.
                                totalPages = mBaseResponse.data.getPages();
                                if (examType == 0){
                                    if (currentPage == 1){
                                        myClassExamAdapter.setData(mBaseResponse.data.getDatas());
                                    }else {
                                        myClassExamAdapter.addData(mBaseResponse.data.getDatas());
                                    }
                                    // Setting the adapter is what swaps the list between the two
                                    // tabs' adapters; it is set only when another one shows, so a
                                    // loaded page keeps the scroll position.
                                    if (mRecyclerView.getAdapter() != myClassExamAdapter){
                                        mRecyclerView.setAdapter(myClassExamAdapter);
                                    }
                                }else {
                                    if (currentPage == 1){
                                        myExamAdapter.setData(mBaseResponse.data.getDatas());
                                    }else {
                                        myExamAdapter.addData(mBaseResponse.data.getDatas());
                                    }
                                    if (mRecyclerView.getAdapter() != myExamAdapter){
                                        mRecyclerView.setAdapter(myExamAdapter);
                                    }
                                }
                            }else {
                                // An empty or null item list hides the refresh layout with its
                                // list and shows the empty view.
                                emptyView.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                }));
    }


}
