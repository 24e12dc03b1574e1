/*
 * Shows a paged list of courseware for one operation, whose id and title come in as intent extras.
 * initView sets up the list, checks connectivity and makes the first request. After that, the
 * refresh layout's listener moves currentPage and calls getData again. getData and its callback
 * share currentPage and totalPages: page 1 replaces the adapter's contents, later pages are
 * appended, and a later page that fails is stepped back. The back layout closes the screen.
 */
package com.mirotro.app.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.mirotro.app.main.adapter.MoreCoursewareAdapter;
import com.mirotro.app.main.data.MoreCourseWareBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;

import java.util.HashMap;
import java.util.List;

public class MoreCoursewareActivity extends BaseCompatActivity {
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.network_view)
    LinearLayout networkView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    /**
     * Sent as the request's operationId. While it is null or empty, getData returns at once and no
     * request is made, so the list never changes.
     */
    private String operationId;
    private String operationName;
    /**
     * Holds the page count from the last response. It stays 0 until a response arrives, so a
     * load-more before then only stops the spinner.
     */
    private int totalPages;
    private int pageSize = 10;
    private int currentPage = 1;
    private MoreCoursewareAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.more_courseware_activity;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        operationId = getIntent().getStringExtra("operationId");
        operationName = getIntent().getStringExtra("operationName");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (!TextUtils.isEmpty(operationName))
            titleText.setText(operationName);
        mAdapter = new MoreCoursewareAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // Offline, no request is made here. Only the refresh listener below can start a load
        // later.
        if (NetworkUtils.isConnected()) {
            networkView.setVisibility(View.GONE);
            // The empty view stays up until a non-empty page arrives and hides it.
            emptyView.setVisibility(View.VISIBLE);
            getData();
        } else {
            networkView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with totalPages 3, load-more from page 1 or 2 requests the next page,
                // while at page 3 it only stops the spinner.
                if (currentPage < totalPages) {
                    currentPage = currentPage + 1;
                    getData();
                } else {
                    smartRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the response replace the list instead of appending to
                // it.
                currentPage = 1;
                getData();
            }
        });

    }

    private void getData() {
        if (TextUtils.isEmpty(operationId))
            return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("operationId", operationId);
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        NetServiceFactory.getInstance().coursewareList(getLoginToken(), map).compose(bindToLifecycle())
                .subscribe(new CommonSubscriber<BaseResponse<MoreCourseWareBean>>(this,
                        true, new Callback<BaseResponse<MoreCourseWareBean>>() {

                    @Override
                    public void onCompleted() {
                        // Both indicators are stopped, whichever gesture started the request.
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                    }

                    // A failed load-more steps currentPage back, so the next load-more asks for
                    // the failed page again.
                    @Override
                    public void onError(Throwable e) {
                        if (currentPage > 1) currentPage--;
                    }

                    @Override
                    public void onNext(BaseResponse<MoreCourseWareBean> response) {
                        if (null != response && null != response.data) {
                            // This is stored before the list is checked, so an empty page still
                            // updates the page count.
                            totalPages = response.data.getPages();
                            List<MoreCourseWareBean.DatasBean> data = response.data.getDatas();
                            if (null != data && data.size() > 0) {
                                emptyView.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                // currentPage is read when the response arrives. Page 1 resets the
                                // adapter's list, and any other page adds to the end of it.
                                if (currentPage == 1) {
                                    mAdapter.setData(data);
                                } else {
                                    mAdapter.addData(data);
                                }
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }));
    }

    @OnClick(R.id.back_layout)
    void OnclickBack(View view) {
        finish();
    }

}
