/*
 * Shows a paged activity feed from the track endpoint, with a horizontal strip of accounts from
 * attentionFanss above it. On each resume with a network connection it loads the strip and the
 * first page of the feed. Pull-to-refresh and load-more then page through the feed using
 * currentPage and totalPages. EventVideoDynamic events drive the actions: type 0 reloads, types 1
 * and 2 send a follow or like toggle through attentionto, and any other type opens a share popup
 * for that item. The popup's choice arrives as EventShareVideoMain and shares through JShare to
 * WeChat Moments or QQ. Every successful attentionto call, including the one that records a
 * finished share, reloads the feed from page 1.
 */
package com.mirotro.app.me;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.WechatMoments;

import com.blankj.utilcode.util.NetworkUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;
import com.mirotro.app.event.EventShareVideoMain;
import com.mirotro.app.event.EventVideoDynamic;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.me.adapter.TrackMainAdapter;
import com.mirotro.app.me.adapter.UserInfoAdapter;
import com.mirotro.app.me.data.FansDataBean;
import com.mirotro.app.me.data.TrackInfoData;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.utils.ToastHelper;
import com.mirotro.app.views.OnSharePopup;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDynamicsActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView tvTitle;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.recyclerview_user)
    RecyclerView userView;


    /**
     * totalPages stays 0 until the first response arrives, so a load-more before then finds
     * currentPage 1 not below 0 and just closes the footer.
     */
    private int pageSize = 10;

    private int currentPage = 1;

    private int contentType = 0;

    private int totalPages = 0;

    /**
     * getTrack builds a fresh map on each call, but getFansData and attentionto both write into
     * this one field, so keys set by one method remain when the other sends the map.
     */
    public HashMap<String, Object> map = new HashMap<>();

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    @BindView(R.id.network_view)
    LinearLayout networkView;

    private UserInfoAdapter mAdapter;

    private BasePopupView sharePopupView;

    /**
     * Holds the item whose share popup was opened last; EventShareVideoMain reads it to build the
     * share parameters.
     */
    private TrackInfoData.DatasBean trackData;

    private TrackMainAdapter videoMainAdapter;

    private int position = 0;


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        tvTitle.setText("我的动态");
        EventBus.getDefault().register(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        videoMainAdapter = new TrackMainAdapter(this,2);
        mRecyclerView.setAdapter(videoMainAdapter);
        // A separate horizontal layout manager, used for the account strip in userView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        userView.setLayoutManager(linearLayoutManager);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // With totalPages 3 and currentPage 3, no request is sent and the footer closes at
                // once. With currentPage 2, the page moves to 3 and a fetch starts, and getTrack's
                // onCompleted later closes the footer.
                if(currentPage < totalPages){
                    currentPage = currentPage + 1;
                    getTrack();
                }else{
                    smartRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Setting page 1 makes getTrack replace the adapter data instead of appending to
                // it.
                currentPage = 1;
                getTrack();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests are reissued on every resume, so returning from another screen refreshes
        // the strip and reloads the feed from its first page.
        if(NetworkUtils.isConnected()){
            networkView.setVisibility(View.GONE);
            // The empty view stays up until a successful feed response hides it; offline, only the
            // network view shows and no request is made.
            emptyView.setVisibility(View.VISIBLE);
            getFansData();
            currentPage = 1;
            getTrack();
        }else {
            networkView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    private void getFansData() {
        // Always requests page 1 with 10 entries and type "0"; the response fills the strip.
        map.put("type","0");
        map.put("currentPage","1");
        map.put("pageSize","10");
        NetServiceFactory.getInstance().attentionFanss(getLoginToken(),map)
                .compose(this.<BaseResponse<FansDataBean>>bindToLifecycle())//绑定生命周期
                .subscribe(new CommonSubscriber<BaseResponse<FansDataBean>>(getActivity(),true,  new Callback<BaseResponse<FansDataBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<FansDataBean> response) {
                        if(response != null && response.data !=null ){
                            List<FansDataBean.DatasBean> datasBeans =  response.data.getDatas();
                            if(datasBeans != null &&  datasBeans.size() > 0 ){
                                userView.setVisibility(View.VISIBLE);
                                // When more than four accounts come back, an entry with type 100
                                // is inserted at index 4. For example, 7 accounts become a list of
                                // 8 with that entry between the fourth and fifth account.
                                if(datasBeans.size() > 4 ){
                                    FansDataBean.DatasBean dataBean = new FansDataBean.DatasBean();
                                    dataBean.setType(100);
                                    datasBeans.add(4,dataBean);
                                }
                                // The adapter is created once and refreshed later with
                                // setDatasBeans; setAdapter runs in both cases.
                                if(mAdapter == null ){
                                    mAdapter = new UserInfoAdapter(MyDynamicsActivity.this,datasBeans);
                                }else {
                                    mAdapter.setDatasBeans(datasBeans);
                                }
                                userView.setAdapter(mAdapter);
                            }else {
                                userView.setVisibility(View.GONE);
                            }
                        }
                    }
                }));
    }

    private void getTrack() {
        // currentPage and pageSize are sent as strings, for example "2" and "10" when the second
        // page is requested.
        HashMap<String,Object>  hashMap = new HashMap<>();
        hashMap.put("currentPage",""+currentPage);
        hashMap.put("pageSize",""+pageSize);
        NetServiceFactory.getInstance().track(getLoginToken(),hashMap)
                .compose(this.<BaseResponse<TrackInfoData>>bindToLifecycle())//绑定生命周期
                .subscribe(new CommonSubscriber<BaseResponse<TrackInfoData>>(getActivity(),true,  new Callback<BaseResponse<TrackInfoData>>() {
                    @Override
                    public void onCompleted() {
                        // Both indicators are closed, whichever one started the request.
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponse<TrackInfoData> response) {
                        // Only a non-null response that is marked success and carries data updates
                        // the feed; any other response shows the empty view and hides the refresh
                        // layout.
                        if(response != null && response.success && response.data != null ){
                            emptyView.setVisibility(View.GONE);
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            // totalPages is read from every successful page, so load-more stops at
                            // the count the server reports.
                            totalPages = response.data.getPages();
                            for(int i=0;i<response.data.getDatas().size();i++){
                                Log.e("jia","----jia---"+response.data.getDatas().get(i).toString());
                            }
                            // Page 1 replaces the adapter's data and later pages are appended, so
                            // a refresh does not duplicate rows.
                            if(currentPage == 1){
                                videoMainAdapter.setData(response.data.getDatas());
                            }else{
                                videoMainAdapter.addData(response.data.getDatas());
                            }
                        }else{
                            emptyView.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    @OnClick(R.id.back_layout)
    void OnclickBack(View view){
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_dynamics_activity;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVideoDynamic(EventVideoDynamic eventVideoDynamic){
        if(eventVideoDynamic != null ){
            // Type 0 reloads the feed from the first page.
            if(eventVideoDynamic.type == 0){
                currentPage = 1;
                getTrack();
            }else if(eventVideoDynamic.type == 1 ){
                if(eventVideoDynamic != null && eventVideoDynamic.datasBean != null && eventVideoDynamic.datasBean.getAttention() != null ){
                    // Sends the opposite of the current follow status with targetType "user": "0"
                    // when isSelfAttentionStatus is true and "1" when it is false.
                    attentionto(eventVideoDynamic.datasBean.getAttention().getAttentionId(),""+(eventVideoDynamic.datasBean.getAttention().isSelfAttentionStatus()?0:1),"user");
                }
            }else if(eventVideoDynamic.type == 2 ){
                if(eventVideoDynamic != null && eventVideoDynamic.datasBean != null && eventVideoDynamic.datasBean.getCourseware() != null ){
                    // The like toggle uses the same opposite-of-status rule; mediaType 0 selects
                    // targetType "courseware" and any other value selects "video".
                    if(eventVideoDynamic.datasBean.getCourseware().getMediaType() == 0 ){
                        attentionto(eventVideoDynamic.datasBean.getCourseware().getId(),""+(eventVideoDynamic.datasBean.getCourseware().isSelfLikesStatus()?0:1),"courseware");
                    }else{
                        attentionto(eventVideoDynamic.datasBean.getCourseware().getId(),""+(eventVideoDynamic.datasBean.getCourseware().isSelfLikesStatus()?0:1),"video");
                    }
                }
            }else  {
                // Any other type stores the item for the share handler and, if it has courseware,
                // opens the share popup with the courseware name.
                trackData = eventVideoDynamic.datasBean;
                if(eventVideoDynamic.datasBean != null && eventVideoDynamic.datasBean.getCourseware() != null ){
                    sharePopupView = new XPopup.Builder(getActivity()).asCustom(new OnSharePopup(getActivity(),eventVideoDynamic.datasBean.getCourseware().getName(),7)).show();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventShareVideoMain(EventShareVideoMain eventShareVideoMain){
        // The popup is closed first, whatever share type arrives.
        if(sharePopupView != null && sharePopupView.isShow()){
            sharePopupView.dismiss();
        }
        // shareType 1 shares to WeChat Moments and 2 shares to QQ; any other value only closes the
        // popup.
        if(eventShareVideoMain.shareType == 1 ){
            if(trackData != null ){
                ShareParams shareParams = new ShareParams();
                shareParams.setTitle(trackData.getCourseware().getName());
                if(!TextUtils.isEmpty(trackData.getCourseware().getRemark())){
                    // substring(0,99) keeps the first 99 characters, so a 150-character remark is
                    // sent as 99 characters, while a remark of exactly 100 characters is sent
                    // whole.
                    if(trackData.getCourseware().getRemark().length() > 100 ){
                        shareParams.setText(trackData.getCourseware().getRemark().substring(0,99));
                    }else{
                        shareParams.setText(trackData.getCourseware().getRemark());
                    }

                }
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                shareParams.setUrl(trackData.getCourseware().getUrl());
                // The launcher icon is decoded and attached as the share image, whatever item is
                // being shared.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                shareParams.setImageData(bitmap);
                JShareInterface.share(WechatMoments.Name,shareParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                        if(trackData.getCourseware() != null ){
                            if(trackData.getCourseware().getMediaType() == 0){
                                attentionto(trackData.getCourseware().getId(),"0","sharingCourseware");
                            }else{
                                attentionto(trackData.getCourseware().getId(),"0","sharingVideo");
                            }
                        }
                    }

                    @Override
                    public void onError(Platform platform, int action, int errorCode, Throwable error) {

                    }

                    @Override
                    public void onCancel(Platform platform, int action) {

                    }
                });
            }
        }else if(eventShareVideoMain.shareType == 2 ){
            // Builds the same parameters as the Moments branch, but this branch also requires
            // courseware to be present and sends the share to QQ.
            if(trackData != null && trackData.getCourseware() != null ){
                ShareParams shareParams = new ShareParams();
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                shareParams.setTitle(trackData.getCourseware().getName());
                if(!TextUtils.isEmpty(trackData.getCourseware().getRemark())){
                    if(trackData.getCourseware().getRemark().length() > 100 ){
                        shareParams.setText(trackData.getCourseware().getRemark().substring(0,99));
                    }else{
                        shareParams.setText(trackData.getCourseware().getRemark());
                    }

                }
                shareParams.setUrl(trackData.getCourseware().getUrl());
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                shareParams.setImageData(bitmap);
                JShareInterface.share(QQ.Name,shareParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                        if(trackData.getCourseware() != null ){
                            if(trackData.getCourseware().getMediaType() == 0){
                                attentionto(trackData.getCourseware().getId(),"0","sharingCourseware");
                            }else{
                                attentionto(trackData.getCourseware().getId(),"0","sharingVideo");
                            }
                        }
                    }

                    @Override
                    public void onError(Platform platform, int action, int errorCode, Throwable error) {

                    }

                    @Override
                    public void onCancel(Platform platform, int action) {

                    }
                });
            }
        }
    }

    /**
     * 关注、点赞及分享记录，targetType：user、courseware、video、sharingCourseware、sharingVideo
     */
    private void attentionto(String attentionId,String type, String targetType) {
        // Writes three keys into the shared map. On success the feed is fetched again from page 1;
        // on a failure response the server's statusMessage is shown as a toast.
        map.put("attentionId",attentionId);
        map.put("type",type);
        map.put("targetType",targetType);
        NetServiceFactory.getInstance().attentionto(getLoginToken(),map)
                .subscribe(new CommonSubscriber<BaseResponse<Object>>(getActivity(),true,  new Callback<BaseResponse<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if(response != null){
                            if(response.success){
                                currentPage = 1;
                                getTrack();
                            }else{
                                ToastHelper.customToast(response.statusMessage,MyDynamicsActivity.this);
                            }
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so neither event type reaches the activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
