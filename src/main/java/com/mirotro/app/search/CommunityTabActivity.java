/*
 * Shows a search screen with three tabs over one RecyclerView, where searchType decides whether
 * serachData fills VideoMainAdapter or serachUserData fills MyFriendAdapter. The query comes first
 * from the intent's "content" extra and later from the search key of the edit text. A new query, a
 * tab switch, a pull-to-refresh and a successful attentionto all restart at page 1, while
 * load-more moves currentPage forward until it reaches the totalPages of the last response.
 * EventBus events from list rows either send a like or follow through attentionto, or open a share
 * popup. The popup's choice comes back as EventShareCommunity and is shared through JShare to
 * WeChat Moments or QQ. The subscriber is registered in initView and unregistered in onDestroy.
 */
package com.mirotro.app.search;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.mirotro.app.event.EventSerachChannel;
import com.mirotro.app.event.EventSerachFansData;
import com.mirotro.app.event.EventShareCommunity;
import com.mirotro.app.event.EventVideoSerach;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.main.adapter.SerachChanelAdapter;
import com.mirotro.app.main.fragment.modle.bean.VideoDataBean;
import com.mirotro.app.me.adapter.MyFriendAdapter;
import com.mirotro.app.me.data.FansDataBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.utils.ToastHelper;
import com.mirotro.app.video.adpater.VideoMainAdapter;
import com.mirotro.app.views.OnSharePopup;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索tab*/
public class CommunityTabActivity extends BaseCompatActivity {

    /**
     * Fields below are filled by CommunityTabActivity_ViewBinding before initView runs and set
     * to null again by its unbind(), so they must not be read after that.
     */
    @BindView(R.id.recyclerview)
     RecyclerView mRecyclerView;
    @BindView(R.id.video_text)
     TextView videoText;
    @BindView(R.id.video_line)
    View  videoLine;
    @BindView(R.id.user_text)
     TextView  userText;
    @BindView(R.id.user_line)
     View  userLine;
    @BindView(R.id.chanel_text)
     TextView  chanelText;
    @BindView(R.id.chanel_line)
     View  chanelLine;
    @BindView(R.id.activity_search_edt)
    EditText editText;
    @BindView(R.id.type_text)
     TextView typeText;
    @BindView(R.id.num_text)
     TextView numText;
    @BindView(R.id.empty_view)
     LinearLayout emptyView;
    @BindView(R.id.network_view)
     LinearLayout networkView;
    @BindView(R.id.refresh_layout)
     SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds video results. It is also used for searchType 2, because that type is requested
     * through serachData as well.
     */
    private VideoMainAdapter mAdapter;
    /**
     * Created in initView but never attached to the list by any tab in this class.
     */
    private SerachChanelAdapter  chanelAdapter;
    /**
     * Holds user results from serachUserData; the tab with searchType 1 attaches it.
     */
    private MyFriendAdapter friendAdapter;

    /**
     * Sent as the pageSize field of every search request.
     */
    private int pageSize = 10;
    /**
     * One-based page index. It goes back to 1 for new queries and tab switches, and only load-more
     * increments it, and only while it is below totalPages.
     */
    private int  currentPage = 1;
    /**
     * Page count from the latest successful response. It stays 0 until then, so a load-more before
     * the first result only stops the indicator, because 1 < 0 is false.
     */
    private int totalPages = 0;
    /**
     * Set to 0, 1 or 2 by the three tab handlers. The value 1 routes to serachUserData and
     * friendAdapter; any other value routes to serachData and mAdapter. It is also sent as a
     * string in the request.
     */
    private int searchType = 0;
    /**
     * Query text: starts as the intent extra, which may be null, and is replaced by the trimmed
     * edit text when the search key is pressed.
     */
    private String content;
    /**
     * Item whose share popup was opened last; EventShareCommunity reads it to build the share
     * parameters and to record the share afterwards.
     */
    private VideoDataBean.DatasBean  playingCourwareBean;
    private int  position;

    /**
     * Request map of the searches; serachData/serachUserData clear it first. attentionto builds
     * its own.
     */
    private HashMap<String, Object>  map = new HashMap<>();
    /**
     * Popup from the last share request; it is dismissed as soon as a share choice event arrives.
     */
    private BasePopupView basePopupView;
    @Override
    protected int getLayoutId() {
        return R.layout.community_tab_activity;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        // getStringExtra returns null when the launching intent carries no "content" extra.
        this.content =getIntent().getStringExtra("content");
        // Registered before any request, so row events can reach the @Subscribe handlers; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        editText.setText(content);
        // One layout manager serves every tab; switching tabs only swaps the adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
         mAdapter = new VideoMainAdapter(CommunityTabActivity.this,0,4);
         chanelAdapter = new SerachChanelAdapter(CommunityTabActivity.this);
         friendAdapter = new MyFriendAdapter(CommunityTabActivity.this,1);
         // With no connection nothing is requested and the network view shows until a refresh
         // brings results; searchType is still 0 here, so the video search always runs first.
         if(NetworkUtils.isConnected()){
             networkView.setVisibility(View.GONE);
             emptyView.setVisibility(View.VISIBLE);
             if(searchType==0){
                 serachData();
                 mRecyclerView.setAdapter(mAdapter);
             }else if(searchType==1){
                 serachUserData();
                 mRecyclerView.setAdapter(friendAdapter);
             }else{
                 serachData();
                 mRecyclerView.setAdapter(mAdapter);
             }
         }else{
             networkView.setVisibility(View.VISIBLE);
             emptyView.setVisibility(View.GONE);
             mRecyclerView.setAdapter(mAdapter);
         }
        // A single listener serves both gestures for whichever tab is current, and uses searchType
        // to pick the request.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with totalPages 3 and currentPage 2, the page becomes 3 and is
                // requested. At page 3 the test 3 < 3 fails, so only the indicator is stopped.
                if(currentPage<totalPages){
                    currentPage=currentPage+1;
                    if(searchType==0){
                        serachData();
                    }else if(searchType==1){
                        serachUserData();
                    }else{
                        serachData();
                    }
                }else{
                    smartRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes onNext call setData, so a refresh replaces the list instead of
                // appending to it.
                currentPage=1;
                if(searchType==0){
                    serachData();
                }else if(searchType==1){
                    serachUserData();
                }else{
                    serachData();
                }
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
             @Override
             public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                 switch (actionId) {
                     case EditorInfo.IME_ACTION_SEARCH://修改回车键功能
                         // The trimmed text replaces content, so later pages and tab switches
                         // search this query too.
                         content = editText.getText().toString().trim();
                         hideInput();
                         // Resetting the page makes the response replace the old results instead
                         // of being appended.
                         currentPage=1;
                         if(searchType==0){
                             serachData();
                         }else if(searchType==1){
                             serachUserData();
                         }else{
                             serachData();
                         }
                         // Returning true consumes the search action; any other action returns
                         // false and keeps its default handling.
                         return true;
                 }
                 return false;
             }
         });

    }
    @OnClick(R.id.cancle_text)
    void OnClickCancle(View view){
        finish();
    }

    private  void serachData(){
        // map is a shared field, so clearing it drops keys left over from the previous request
        // before the four fields are put again.
        map.clear();
        // searchType is sent as a string, while pageSize and currentPage go in as Integer values.
        map.put("searchType",""+searchType);
        map.put("queryStr",content);
        map.put("pageSize",pageSize);
        map.put("currentPage",currentPage);
        NetServiceFactory.getInstance().search(getLoginToken(),map).
                subscribe(new CommonSubscriber(CommunityTabActivity.this, true, new Callback<BaseResponse<VideoDataBean>>() {
                    @Override
                    public void onCompleted() {
                        // Both indicators are finished because the same callback serves refresh
                        // and load-more; finishing one that is not running is harmless to the flow
                        // here.
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(BaseResponse<VideoDataBean> baseResponse) {
                        if(baseResponse != null){
                            if(baseResponse.success){
                                if(baseResponse.data!=null){
                                    networkView.setVisibility(View.GONE);
                                    // totalPages is updated even when the page is empty, so the
                                    // next load-more check uses the server's latest count.
                                    totalPages = baseResponse.data.getPages();
                                    // Total hit count, shown in front of the label that the tab
                                    // handlers set in typeText.
                                    numText.setText(""+baseResponse.data.getTotal());
                                    // When the page has items, the list is shown and the empty
                                    // view hidden. An empty or missing list does the reverse.
                                    if(baseResponse.data.getDatas()!=null&&baseResponse.data.getDatas().size()>0){
                                        emptyView.setVisibility(View.GONE);
                                        smartRefreshLayout.setVisibility(View.VISIBLE);
                                        totalPages = baseResponse.data.getPages();
                                        // Page 1 replaces the adapter contents; any later page is
                                        // appended to them.
                                        if(currentPage==1){
                                            mAdapter.setData(baseResponse.data.getDatas());
                                        }else{
                                            mAdapter.addData(baseResponse.data.getDatas());
                                        }
                                    }else{
                                        emptyView.setVisibility(View.VISIBLE);
                                        smartRefreshLayout.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }
    /**
     * Same request fields and paging rules as serachData, but it calls the searchUser endpoint and
     * fills friendAdapter with FansDataBean items.
     */
    private  void serachUserData(){
        map.clear();
        map.put("searchType",""+searchType);
        map.put("queryStr",content);
        map.put("pageSize",pageSize);
        map.put("currentPage",currentPage);
        NetServiceFactory.getInstance().searchUser(getLoginToken(),map).
                subscribe(new CommonSubscriber(CommunityTabActivity.this, true, new Callback<BaseResponse<FansDataBean>>() {
                    @Override
                    public void onCompleted() {
                        // Stops whichever of the two indicators started this request.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onNext(BaseResponse<FansDataBean> baseResponse) {
                        if(baseResponse != null){
                            if(baseResponse.success){
                                if(baseResponse.data!=null){
                                    networkView.setVisibility(View.GONE);
                                    // Kept even for an empty page, so onLoadmore compares against
                                    // the latest page count.
                                    totalPages = baseResponse.data.getPages();
                                    numText.setText(""+baseResponse.data.getTotal());
                                    if(baseResponse.data.getDatas()!=null&&baseResponse.data.getDatas().size()>0){
                                        emptyView.setVisibility(View.GONE);
                                        smartRefreshLayout.setVisibility(View.VISIBLE);
                                        totalPages = baseResponse.data.getPages();
                                        // Page 1 replaces the user list and later pages append to
                                        // it, the same as for videos.
                                        if(currentPage==1){
                                            friendAdapter.setData(baseResponse.data.getDatas());
                                        }else{
                                            friendAdapter.addData(baseResponse.data.getDatas());
                                        }
                                    }else{
                                        emptyView.setVisibility(View.VISIBLE);
                                        smartRefreshLayout.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }
    /**
     * 搜索视频*/
    @OnClick(R.id.video_layout)
    void  OnClickVideo(View view){
        // Highlights the video tab's label and underline and dims the other two tabs.
        videoText.setTextColor(getResources().getColor(R.color.black));
        videoLine.setVisibility(View.VISIBLE);
        userText.setTextColor(getResources().getColor(R.color.black_24));
        userLine.setVisibility(View.INVISIBLE);
        chanelText.setTextColor(getResources().getColor(R.color.black_24));
        chanelLine.setVisibility(View.INVISIBLE);
        // Label shown after the count in numText.
        typeText.setText(" 个相关视频");
        // The page is reset and the adapter set before the request, so the response replaces what
        // mAdapter shows.
        currentPage =1;
        mRecyclerView.setAdapter(mAdapter);
        this.searchType = 0;
        if(searchType == 0){
            serachData();
        }
    }
    /**
     * 搜索用户*/
    @OnClick(R.id.user_layout)
    void  OnClickUser(View view){
        // Highlights the user tab and dims the video and channel tabs.
        videoText.setTextColor(getResources().getColor(R.color.black_24));
        videoLine.setVisibility(View.INVISIBLE);
        userText.setTextColor(getResources().getColor(R.color.black));
        userLine.setVisibility(View.VISIBLE);
        chanelText.setTextColor(getResources().getColor(R.color.black_24));
        chanelLine.setVisibility(View.INVISIBLE);
        typeText.setText(" 个相关用户");
        currentPage =1;
        // Setting the type to 1 makes later refresh, load-more and search-key actions go to
        // serachUserData.
        this.searchType = 1;
        // Swaps the list to friendAdapter, which serachUserData fills.
        mRecyclerView.setAdapter(friendAdapter);
        if(searchType == 1){
            serachUserData();
        }
    }
    /**
     * 搜索频道*/
    @OnClick(R.id.chanel_layout)
    void  OnClickChanel(View view){
        // Highlights the third tab and dims the other two.
        videoText.setTextColor(getResources().getColor(R.color.black_24));
        videoLine.setVisibility(View.INVISIBLE);
        userText.setTextColor(getResources().getColor(R.color.black_24));
        userLine.setVisibility(View.INVISIBLE);
        chanelText.setTextColor(getResources().getColor(R.color.black));
        chanelLine.setVisibility(View.VISIBLE);
        typeText.setText(" 个相关课件");
        currentPage =1;
        // Type 2 reuses mAdapter and serachData; the request differs from the video tab only in
        // its searchType field.
        this.searchType = 2;
        mRecyclerView.setAdapter(mAdapter);
        if(searchType == 2){
            serachData();
        }
    }
    /**
     * 隐藏软键盘*/
    protected void hideInput() {
        // Uses the decor view's window token to hide the keyboard. peekDecorView returns null
        // before the decor view exists, and then nothing is done.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the handler can touch views and
     * start requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVideoSerach(EventVideoSerach event) {
        if(event !=null){
            this.position = event.position;
            // Event type 1 toggles a like through attentionto; any other type opens the share
            // popup for the item.
            if(event.type == 1){
                String type ="";
                // mediaType 0 maps to "courseware" and anything else to "video". A null bean also
                // yields "video", but then no request is sent.
                if(event.datasBean!=null&&event.datasBean.getMediaType()==0){
                    type = "courseware";
                }else{
                    type = "video";
                }
                if(event.datasBean!=null){
                    // The type is "0" when the item is already liked and "1" otherwise; for
                    // example, isSelfLikesStatus true sends "0".
                    attentionto(event.datasBean.getId(),""+(event.datasBean.isSelfLikesStatus()?0:1),type);
                }
            }else{
                // Stored so that the later EventShareCommunity knows which item to share.
                this.playingCourwareBean = event.datasBean;
                // The popup title is the item name, or an empty string when the bean is null.
                basePopupView =  new XPopup.Builder(getActivity())
                        .asCustom(new OnSharePopup(getActivity(),event.datasBean!=null?event.datasBean.getName():"",3))
                        .show();
            }
        }
    }

    /**
     * Sends a follow/like/share record; on success the current tab is searched again from page 1
     * to refresh its state.
     */
    private  void  attentionto(String id,String type,String targetType){
        // A local map, so this request does not clear or overwrite the shared search map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("attentionId",id);//被关注的目标 id
        map.put("type",type);
        map.put("targetType",targetType);//关注类型 user 用户  channel 频道  video 视频 courseware 课件  sharingVideo  分享视频 sharingCourseware 分享课件
        NetServiceFactory.getInstance().
                attentionto(getLoginToken(),map).
                subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> bean) {
                        if(bean!=null){
                            if(bean.success){
                                // On success the current tab is searched again from page 1, so the
                                // list shows the new like, follow or share state.
                                currentPage=1;
                                if(searchType==0){
                                    serachData();
                                }else if(searchType==1){
                                    serachUserData();
                                }else{
                                    serachData();
                                }
                            }else{
                                // On failure the server's statusMessage is shown as a toast and
                                // the list is left unchanged.
                                ToastHelper.customToast(bean.statusMessage, getActivity());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventSerachChannel(EventSerachChannel event) {
        if(event!=null){
            // A channel that is already followed sends "0", and one not followed sends "1", with
            // target type "channel".
            attentionto(event.chaneelId,event.floowed?"0":"1","channel");//被关注的目标 id
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventShareCommunity(EventShareCommunity event) {
        // Closes the share popup before sharing, when it is still showing.
        if(basePopupView!=null&&basePopupView.isShow()){
            basePopupView.dismiss();
        }
        /**
         * 微信
         * **/
        if(event.shareType == 1){
            // Without a stored item from EventVideoSerach, nothing is shared.
            if(playingCourwareBean!=null){
                ShareParams params = new ShareParams();
                params.setTitle(playingCourwareBean.getName());
                params.setText(playingCourwareBean.getRemark());
                // Shares the item's URL as a webpage, with its name and remark as title and text
                // and the app icon as the thumbnail.
                params.setShareType(Platform.SHARE_WEBPAGE);
                params.setUrl(playingCourwareBean.getUrl());
                params.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                // Shares to WeChat Moments. Only onComplete records the share through attentionto;
                // errors and cancels do nothing.
                JShareInterface.share(WechatMoments.Name, params, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        if(playingCourwareBean!=null){
                            if(playingCourwareBean.getMediaType()==0){
                                // mediaType 0 records "sharingCourseware" and anything else
                                // records "sharingVideo", both with type "0". The success path
                                // then searches the tab again.
                                attentionto(playingCourwareBean.getId(),"0","sharingCourseware");
                            }else{
                                attentionto(playingCourwareBean.getId(),"0","sharingVideo");
                            }
                        }
                    }

                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
            }
        }else if(event.shareType == 2){
            if(playingCourwareBean!=null){
                ShareParams params = new ShareParams();
                params.setShareType(Platform.SHARE_WEBPAGE);
                params.setTitle(playingCourwareBean.getName());
                params.setText(playingCourwareBean.getRemark());
                params.setUrl(playingCourwareBean.getUrl());
                params.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                JShareInterface.share(QQ.Name, params, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        if(playingCourwareBean!=null){
                            if(playingCourwareBean.getMediaType()==0){
                                // Records the QQ share the same way as the WeChat branch, so the
                                // tab is searched again on success.
                                attentionto(playingCourwareBean.getId(),"0","sharingCourseware");
                            }else{
                                attentionto(playingCourwareBean.getId(),"0","sharingVideo");
                            }
                        }
                    }

                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
            }
        }
    }
    /***
     * 关注用户
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventSerachFansData(EventSerachFansData event) {
        if(event!=null){
            if(event.mBean!=null){
                // A user who is already followed sends "0", and one not followed sends "1", with
                // target type "user".
                attentionto(event.mBean.getUserId(),""+ (event.mBean.isSelfAttentionStatus()?0:1),"user");//被关注的目标 id
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initView, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(CommunityTabActivity.this);
    }
}
