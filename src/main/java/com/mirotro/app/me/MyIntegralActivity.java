/*
 * Shows the user's points: a summary of current, total and spent points above a paged list of
 * point records loaded from the server. initView sets up the list and, when online, requests page
 * 1. Pull-to-refresh resets to page 1, and load more steps currentPage forward until it reaches
 * totalPages; getIntegral sends whichever page currentPage names. Its callback fills or appends to
 * the adapter and toggles the empty view against the refresh layout. The right-hand button fetches
 * a separate info response and opens its url in a web view.
 */
package com.mirotro.app.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.mirotro.app.main.HomeWebViewActivity;
import com.mirotro.app.me.adapter.MyIntegralAdapter;
import com.mirotro.app.me.data.IntegralDataBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.utils.ToastHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyIntegralActivity extends BaseCompatActivity {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private MyIntegralAdapter adapter;
    /**
     * Request parameters shared by every getIntegral call. Each call overwrites both keys before
     * sending, so the request carries the latest page.
     */
    public HashMap<String, Object> map = new HashMap<>();
    private int pageSize = 10;
    /**
     * This is the 1-based page index. getIntegral requests it, and onNext uses it to decide
     * between replacing and appending.
     */
    private int currentPage = 1;
    /**
     * Page count from the last non-empty response. It stays 0 until then, so load more only
     * finishes without requesting anything.
     */
    private int totalPages;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.current_text)
    TextView currentText;
    @BindView(R.id.total_text)
    TextView totalText;
    @BindView(R.id.expend_text)
    TextView expandText;
    @BindView(R.id.network_view)
    LinearLayout networkView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.my_integral_activity;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyIntegralAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // When offline, no request is made and only the network view shows. The list stays empty
        // until a pull-to-refresh.
        if(NetworkUtils.isConnected()){
            networkView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            getIntegral();
        }else{
            networkView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example with totalPages 3: from page 2, load more requests page 3; from page 3,
                // it only stops the loading indicator.
                if (currentPage < totalPages) {
                    currentPage++;
                    getIntegral();
                } else {
                    smartRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so onNext replaces the adapter's data instead of
                // appending.
                currentPage = 1;
                getIntegral();
            }
        });
    }

    private void getIntegral(){
        map.put("currentPage",currentPage);
        map.put("pageSize",pageSize);
        // bindToLifecycle unsubscribes when the matching lifecycle event of this activity arrives,
        // so the callback does not touch views after teardown.
        NetServiceFactory.getInstance().integral(getLoginToken(),map)
                .compose(bindToLifecycle())
                .subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<IntegralDataBean>>() {
                    @Override
                    public void onCompleted() {
                        // Both indicators are finished because the same request serves refresh and
                        // load more, whichever started it.
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A page that failed to load is asked for again by the next load more.
                        if (currentPage > 1) currentPage--;
                    }

                    @Override
                    public void onNext(BaseResponse<IntegralDataBean> tBaseResponse) {
                        if(tBaseResponse != null && tBaseResponse.success){
                            emptyView.setVisibility(View.GONE);
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            if(tBaseResponse.data != null &&
                                    tBaseResponse.data.getIntegralDetails() != null &&
                                    tBaseResponse.data.getIntegralDetails().getDatas().size() > 0){
                                emptyView.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                // The page count and the three summary totals are taken from every
                                // non-empty page, so later pages overwrite them with the newest
                                // values.
                                totalPages = tBaseResponse.data.getIntegralDetails().getPages();
                                currentText.setText(tBaseResponse.data.getCurrentIntegral()+"");
                                totalText.setText(tBaseResponse.data.getTotalIntegral()+"");
                                expandText.setText(tBaseResponse.data.getExpendIntegral()+"");
                                // Page 1 replaces the list, and any later page is appended to it.
                                if(currentPage == 1){
                                    adapter.setData(tBaseResponse.data.getIntegralDetails().getDatas());
                                }else{
                                    adapter.addData(tBaseResponse.data.getIntegralDetails().getDatas());
                                }
                            }else{
                                // A success that has no data or no records shows the empty view
                                // and hides the list.
                                emptyView.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setVisibility(View.GONE);
                            }
                        }else{
                            // A null or unsuccessful response is treated like an empty result.
                            emptyView.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);
                        }
                    }
                }));
    }


    @OnClick(R.id.back_layout)
    void OnclickBack(View view) {
        finish();
    }

    /**
     * Asks the server for the points info. The data is turned into a string, parsed as a JSON
     * object, and its url field is opened in HomeWebViewActivity under a fixed title.
     */
    private void getIntegeralInfo() {

        NetServiceFactory.getInstance().integralInfo(getLoginToken())
                .compose(bindToLifecycle())
                .subscribe(new CommonSubscriber(this, true, new Callback<BaseResponse<Object>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> tBaseResponse) {
                        if (tBaseResponse != null && tBaseResponse.success) {
                            if (tBaseResponse.data != null) {
                                String data = tBaseResponse.data.toString();
                                data.replace("\\\\","");
                                Log.e("jia","utl--"+data);
                                // A string that is not JSON or has no url key ends in
                                // JSONException. That exception is only printed, so nothing opens.
                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    Intent intent = new Intent(MyIntegralActivity.this, HomeWebViewActivity.class);
                                    intent.putExtra("title","积分介绍");
                                    intent.putExtra("url",jsonObject.getString("url"));
                                    startActivity(intent);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (tBaseResponse != null) {
                            // A failed response shows its status message; a null response shows
                            // nothing.
                            ToastHelper.customToast(tBaseResponse.statusMessage, MyIntegralActivity.this);
                        }

                    }
                }));
    }

    @OnClick(R.id.right_layout)
    void OnclickRight(View view) {
        getIntegeralInfo();
    }

}
