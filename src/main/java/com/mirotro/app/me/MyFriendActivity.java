/*
 * Lists the users followed by, or following, either the signed-in user or another user, under a
 * two-tab header with paged loading. Intent extras choose the opening tab (type) and whether the
 * page is about someone else (targetType above 0), and userId is sent with each request.
 * getFansData sends type, currentPage, pageSize and userId through the shared map and fills
 * MyFriendAdapter, replacing the list on page 1 and appending otherwise. An EventFansData posted
 * on the EventBus toggles following for one user through attentionto, which reloads the list on
 * success. The activity registers with the bus in initView and unregisters in onDestroy.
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
import com.mirotro.app.event.EventFansData;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.me.adapter.MyFriendAdapter;
import com.mirotro.app.me.data.FansDataBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.utils.ToastHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的好友
 */
public class MyFriendActivity extends BaseCompatActivity {


    @BindView(R.id.send_text) TextView sendText;
    @BindView(R.id.send_line) View sendLine;
    @BindView(R.id.examine_text) TextView examineText;
    @BindView(R.id.examine_line) View examineLine;
    @BindView(R.id.title) TextView tvTitle;
    @BindView(R.id.type_text) TextView typeText;
    @BindView(R.id.num_text) TextView numText;
    @BindView(R.id.recyclerview) RecyclerView mRecyclerView;
    @BindView(R.id.empty_view) LinearLayout emptyView;
    @BindView(R.id.network_view) LinearLayout networkView;
    @BindView(R.id.refresh_layout) SmartRefreshLayout smartRefreshLayout;
    private MyFriendAdapter mAdapter;
    private int type = 0;//0为关注用户,1为粉丝
    /**
     * A value above 0 means the list belongs to another user; only the tab and title texts depend
     * on it.
     */
    private int targetType = 0;
    /**
     * Sent as userId with every list request; null if the extra is absent.
     */
    private String userId;
    /**
     * Shared by getFansData and attentionto, so keys put by one stay in the map and are sent by
     * the other. The type value put by attentionto is overwritten by the next getFansData call.
     */
    public HashMap<String,Object> map=new HashMap<>();
    private int totalPages;
    private int pageSize = 10,currentPage = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.my_friend_activity;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        // Registered before any event can be delivered. The matching unregister is in onDestroy;
        // without it the bus would keep a reference to the finished activity.
        EventBus.getDefault().register(this);//订阅
        // A type of 0 opens on the followed-users tab and any other value opens on the fans tab,
        // as the if below shows.
        type = getIntent().getIntExtra("type", 0);
        targetType = getIntent().getIntExtra("targetType", 0);
        userId = getIntent().getStringExtra("userId");
        if (targetType > 0){
            sendText.setText("Ta的关注");
            examineText.setText("Ta的粉丝");
            tvTitle.setText("Ta的好友");
        }else {
            sendText.setText("我的关注");
            examineText.setText("我的粉丝");
            tvTitle.setText("我的好友");
        }
        // Sets the header to match the opening tab before the first fetch.
        if (type == 0){
            sendText.setTextColor(getResources().getColor(R.color.black));
            sendLine.setVisibility(View.VISIBLE);
            examineText.setTextColor(getResources().getColor(R.color.black_24));
            examineLine.setVisibility(View.INVISIBLE);
        }else {
            sendText.setTextColor(getResources().getColor(R.color.black_24));
            sendLine.setVisibility(View.INVISIBLE);
            examineText.setTextColor(getResources().getColor(R.color.black));
            examineLine.setVisibility(View.VISIBLE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MyFriendAdapter(this, 0);
        mRecyclerView.setAdapter(mAdapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (currentPage < totalPages) {
                    currentPage ++;
                    getFansData();
                }else {
                    smartRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts again from page 1, so onNext replaces the list.
                currentPage = 1;
                getFansData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is requested again from its first page each time the screen resumes, so a
        // follow change made elsewhere shows up on return; without a connection only the network
        // notice is shown.
        if (NetworkUtils.isConnected()){
            networkView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            currentPage = 1;
            getFansData();
        }else {
            networkView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.back_layout) void OnclickBack(View view){
        finish();
    }

    @OnClick(R.id.send_layout) void OnClickSend(View view){
        sendText.setTextColor(getResources().getColor(R.color.black));
        sendLine.setVisibility(View.VISIBLE);
        examineText.setTextColor(getResources().getColor(R.color.black_24));
        examineLine.setVisibility(View.INVISIBLE);
        // type is what getFansData sends, so it must be set before the call.
        type = 0;
        currentPage = 1;
        getFansData();
    }

    @OnClick(R.id.examine_layout) void OnClickExamine(View view){
        sendText.setTextColor(getResources().getColor(R.color.black_24));
        sendLine.setVisibility(View.INVISIBLE);
        examineText.setTextColor(getResources().getColor(R.color.black));
        examineLine.setVisibility(View.VISIBLE);
        type = 1;
        currentPage = 1;
        getFansData();
    }

    private void getFansData(){
        map.put("type", type);
        map.put("currentPage",currentPage);
        map.put("pageSize",pageSize);
        map.put("userId",userId);
        NetServiceFactory.getInstance().attentionFanss(getLoginToken(),map)
                .compose(bindToLifecycle())
                .subscribe(new CommonSubscriber(getActivity(),  true, new Callback<BaseResponse<FansDataBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // A page that failed to load is asked for again by the next load-more.
                        if (currentPage > 1) currentPage--;
                    }

                    @Override
                    public void onCompleted() {
                        // Both spinners are closed when the request completes, whichever gesture
                        // started it.
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(BaseResponse<FansDataBean> mBaseResponse) {
                        if (mBaseResponse != null && mBaseResponse.data != null) {
                            if (mBaseResponse.data.getDatas() != null && mBaseResponse.data.getDatas().size() > 0) {
                                emptyView.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                totalPages = mBaseResponse.data.getPages();
                                if (mBaseResponse.data.getDatas() != null && mBaseResponse.data.getDatas().size() > 0){
                                    // Shows the item count of the page just received, for example
                                    // 10 for a full first page with pageSize 10.
                                    numText.setText(""+mBaseResponse.data.getDatas().size());
                                }
                                // The label follows the tab: type 0 counts follows, any other
                                // value counts fans.
                                if (type == 0){
                                    typeText.setText("个关注");
                                }else {
                                    typeText.setText("个粉丝");
                                }
                                if (currentPage == 1){
                                    mAdapter.setData(mBaseResponse.data.getDatas());
                                }else {
                                    mAdapter.addData(mBaseResponse.data.getDatas());
                                }
                            }else {
                                // With no items the count reads 0 and the empty view takes the
                                // list's place.
                                numText.setText("0");
                                if (type == 0){
                                    typeText.setText("个关注");
                                }else {
                                    typeText.setText("个粉丝");
                                }
                                emptyView.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                }));

    }

    /**
     * Delivered on the main thread, so attentionto's request and its UI work start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventFansData(EventFansData event) {
        // A null event or bean is ignored, and no request is made.
        if (event == null || event.mBean == null){
            return;
        }
        // Toggles the user's follow state: a user currently followed (true) sends "0", one not
        // followed sends "1", and the target type is always "user".
        attentionto(event.mBean.getUserId(),!event.mBean.isSelfAttentionStatus()?"1":"0","user");
    }

    /**
     * Sends a follow change for one user through the shared map. On success it reloads the current
     * tab from its first page with getFansData; on failure the server's statusMessage is shown in a
     * toast.
     */
    private void attentionto(String userId,String type,String targetType){
        map.put("attentionId",userId);
        map.put("type",type);
        map.put("targetType",targetType);
        // Unlike getFansData, this request is not bound to the activity lifecycle.
        NetServiceFactory.getInstance().attentionto(getLoginToken(),map)
                .subscribe(new CommonSubscriber(getActivity(),  true, new Callback<BaseResponse<Object>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> mBaseResponse) {
                        if (mBaseResponse != null){
                            if (mBaseResponse.success){
                                currentPage = 1;
                                getFansData();
                            }else {
                                ToastHelper.customToast(mBaseResponse.statusMessage,MyFriendActivity.this);
                            }
                        }
                    }

                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further EventFansData deliveries to this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
