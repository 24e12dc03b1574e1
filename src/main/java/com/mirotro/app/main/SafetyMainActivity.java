/*
 * Shows one channel's page: a header card with the channel's name, remark, fan and view counts and
 * follow state, above a paged list of its coursewares or videos. initView reads the channel name
 * and id from the intent, sets up the list, a scroll listener that slides the content card between
 * two margins while fading the top bar, and a refresh/load-more listener. It then loads the header
 * and page 1 when a network is connected. getHeader, getData and attentionto all put their
 * parameters into the one public map, which nothing here clears, so each request also carries keys
 * left by earlier ones. Follow, like and share actions arrive through clicks and EventBus events
 * and go through attentionto, which on success reloads either the header or page 1.
 */
package com.mirotro.app.main;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.mirotro.app.MyApplication;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;
import com.mirotro.app.event.EventShareMain;
import com.mirotro.app.event.EventVideoChannel;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.main.Iview.IContentView;
import com.mirotro.app.main.fragment.modle.bean.VideoDataBean;
import com.mirotro.app.main.modle.ChannelHeadData;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.utils.ToastHelper;
import com.mirotro.app.utils.Utils;
import com.mirotro.app.video.adpater.VideoMainAdapter;
import com.mirotro.app.views.OnSharePopup;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SafetyMainActivity extends BaseCompatActivity implements IContentView {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.activity_safe_train_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.activity_safe_main_safe_tips_tv)
    TextView mainTv;//自定义频道名称
    @BindView(R.id.activity_safe_train_course_tv)
    TextView courseTv;//课件课程
    @BindView(R.id.activity_safe_main_follower_counts_value)
    TextView fansNumTv;//关注数
    @BindView(R.id.activity_safe_main_safe_people_tips_tv)
    TextView remarkText;//描述
    @BindView(R.id.activity_safe_train_course_tv_line)
    View courseTvLine;
    @BindView(R.id.activity_safe_train_video_tv)
    TextView videoTv;//视频
    @BindView(R.id.activity_safe_train_video_tv_line)
    View videoTvLine;
    @BindView(R.id.activity_safe_main_view_counts_value)
    TextView countsTv;//浏览数
    @BindView(R.id.activity_safe_main_follow_iv)
    ImageView followImg;//关注/取消关注
    @BindView(R.id.activity_safe_main_content_layout)
    LinearLayout contentLayout;//内容区域
    @BindView(R.id.activity_safe_main_constr_layout)
    ConstraintLayout constraintLayout;//最高区域
    @BindView(R.id.empty_view)
            LinearLayout emptyView;
    @BindView(R.id.network_view)
            LinearLayout networkView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Largest top margin of the content card, 180dp turned into pixels once per instance; it is
     * also the divisor that turns the current margin into the top bar's alpha.
     */
    private final int CARD_MAX_OFFSET = Utils.dip2px(MyApplication.getContext(), 180);
    /**
     * Smallest top margin the card can be pushed to by scrolling up; setContentLayoutMarginTop
     * clamps every change into the range from this value to CARD_MAX_OFFSET.
     */
    private final int CARD_MIN_OFFSET = Utils.dip2px(MyApplication.getContext(), 72);// 50+25-3
    private int firstViewScrolledHeight = 0;
    private int totalScrolledHeight = 0;
    private VideoMainAdapter mAdapter;
    private ChannelHeadData headData;
    private String titleName;
    private static final String TAG = "qqq";
    /**
     * Measured height of list item 0, taken once after the first layout; it stays 0 if no item was
     * laid out by then.
     */
    private int firstHeight;
    /**
     * Paging state for getData. Pages are 1-based: load-more raises currentPage, while refresh, a
     * tab switch or a successful attention call resets it to 1.
     */
    private int pageSize = 10;
    private int currentPage = 1;
    private int contentType = 0;//0 课程 1 视频
    private String channelId;
    /**
     * Page count from the last successful response; while it is 0, load-more only closes its
     * spinner and sends no request.
     */
    private int totalPages = 0;
    private BasePopupView basePopupView;
    /**
     * Request parameters shared by every call in this class.
     */
    public HashMap<String, Object> map = new HashMap<>();
    /**
     * Item whose share popup was opened last; EventShareMain shares this item, so an
     * EventVideoChannel with a type other than 1 must come first.
     */
    private VideoDataBean.DatasBean playingCourwareBean;

    /**
     * 事件对应的条目位置
     */
    private int position = 0;

    boolean folled = true;

    @Override
    protected int getLayoutId() {
        return R.layout.safety_main_activity;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // EventBus registration here is paired with the unregister in onDestroy.
        setFullScreen(true);
        EventBus.getDefault().register(this);
        titleName=getIntent().getStringExtra("name");
        channelId=getIntent().getStringExtra("channelId");
        tvTitle.setText(titleName);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter gets contentType as it is at creation, which is 0; switching tabs later
        // changes only the request parameter, not this argument.
        mAdapter = new VideoMainAdapter(this,contentType,2);
        mRecyclerView.setAdapter(mAdapter);
        // Runs after the first layout pass and removes itself at once, so later layouts don't
        // measure again.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                View firstViewHolder = layoutManager.findViewByPosition(0);
                if (firstViewHolder != null) {
                    firstHeight = firstViewHolder.getMeasuredHeight();
                    Log.d(TAG, "initView: "+firstHeight);
                }
            }
        });

        // Scrolling moves the card only while item 0 is the first visible row. The card moves by
        // half of dy per event and stops at CARD_MIN_OFFSET going up or CARD_MAX_OFFSET going
        // down. Each move sets the top bar's alpha to margin / CARD_MAX_OFFSET; at 3 px per dp,
        // max is 540, so a margin of 270 gives alpha 0.5.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                RelativeLayout.LayoutParams contentLayoutParams = getContentLayoutParams();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // Once the list has scrolled past item 0, the card stays where it is.
                if (firstVisibleItemPosition != 0) {
                    return;
                }
                //向上滑动
                if (dy > 0) {
                    if (contentLayoutParams.topMargin > CARD_MIN_OFFSET) {
                        // setContentLayoutMarginTop subtracts its argument, so a positive dy
                        // shrinks the margin; integer halving drops the odd pixel, e.g. dy 7 moves
                        // the card 3.
                        setContentLayoutMarginTop(dy / 2);
                        float alpha = contentLayoutParams.topMargin / (1f * CARD_MAX_OFFSET);
                        alphaTitleBar(alpha);
                    }
                }
                //向下滑动
                else {
                    Log.d(TAG, "onScrolled: down"+firstHeight);
                    if (contentLayoutParams.topMargin < CARD_MAX_OFFSET) {
                        // Here dy is zero or negative, so subtracting dy/2 grows the margin; Java
                        // division truncates toward zero, so dy -9 adds 4.
                        setContentLayoutMarginTop(dy / 2);
                        float alpha = contentLayoutParams.topMargin / (1f * CARD_MAX_OFFSET);
                        alphaTitleBar(alpha);
                    }
                }

            }
        });

        // Offline, only the network view is shown and nothing is requested. Online, the empty view
        // stays visible until getData's first successful response hides it.
        if(NetworkUtils.isConnected()){
            networkView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            getHeader();
            getData();
        }else{
            networkView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Asks for the next page only while pages remain; otherwise the spinner has to be
                // closed here, because no request will reach onCompleted to close it.
                if (currentPage < totalPages) {
                    currentPage++;
                    getData();
                }else{
                    smartRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes onNext replace the adapter's contents instead of
                // appending.
                currentPage=1;
                getData();
            }
        });

    }

    /**
     * 获取头部数据
     */

    private void getHeader() {
        // Header failures are ignored, so the header keeps whatever it showed before.
        map.put("channelId",""+channelId);
        NetServiceFactory.getInstance().channelHead(getLoginToken(),map).compose(bindToLifecycle())
                .subscribe(new CommonSubscriber<BaseResponse<ChannelHeadData>>(getActivity(), true, new Callback<BaseResponse<ChannelHeadData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<ChannelHeadData> headDataResponse) {
                // headData is kept for onClickFollow, which needs the channel id and the current
                // attention state; until this runs, follow clicks do nothing.
                if (null!=headDataResponse&&null!=headDataResponse.data){
                    headData=headDataResponse.data;
                    mainTv.setText(headDataResponse.data.getChannelName());
                    remarkText.setText(headDataResponse.data.getChannelRemark());
                    fansNumTv.setText(""+headDataResponse.data.getFansNum());
                    countsTv.setText(""+headDataResponse.data.getViewedTimes());
                    if (headDataResponse.data.isAttention()){
                        followImg.setImageResource(R.drawable.app_safe_main_followed_people);
                    }else{
                        followImg.setImageResource(R.drawable.app_safe_main_follow_people);
                    }
                }
            }
        }));
    }

    /**
     * 获取数据
     */
    private void getData(){
        // Page, page size, tab and channel are written into the shared map before each request, so
        // the request uses their current values.
        map.put("currentPage",""+currentPage);
        map.put("pageSize",""+pageSize);
        map.put("contentType",""+contentType);
        map.put("channelId",""+channelId);
        NetServiceFactory.getInstance().contents(getLoginToken(),map).compose(bindToLifecycle())
                .subscribe(new CommonSubscriber<BaseResponse<VideoDataBean>>(getActivity(), true, new Callback<BaseResponse<VideoDataBean>>() {
            @Override
            public void onCompleted() {
                // Both spinners are closed, whichever gesture started the request.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more is asked for again by the next one.
                if (currentPage > 1) currentPage--;
            }

            @Override
            public void onNext(BaseResponse<VideoDataBean> result) {
                // Only a successful response with data fills the list: page 1 replaces the
                // contents and later pages append. Any other response hides the list and shows the
                // empty view, even during a load-more.
                if (null!=result&&result.success&&null!=result.data){
                    emptyView.setVisibility(View.GONE);
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    // totalPages comes from the latest response and gates the next load-more.
                    totalPages = result.data.getPages();
                    if (currentPage == 1) {
                        mAdapter.setData(result.data.getDatas());
                    } else {
                        mAdapter.addData(result.data.getDatas());
                    }
                }else{
                    emptyView.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                }
            }
        }));
    }


    /**
     * 设置 内容区域 top 距离
     *
     * @param offset
     */

    private void setContentLayoutMarginTop(int offset) {
        // New margin = old margin minus offset, clamped between CARD_MIN_OFFSET and
        // CARD_MAX_OFFSET. With max 540 and min 216, a margin of 300 with offset 100 gives 200,
        // which is raised to 216; offset -300 gives 600, which is lowered to 540. The cast
        // requires contentLayout's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        int marginTop = contentLayoutParams.topMargin;
        contentLayoutParams.topMargin = marginTop - offset;
        int min = Math.min(CARD_MAX_OFFSET, contentLayoutParams.topMargin);
        contentLayoutParams.topMargin = Math.max(CARD_MIN_OFFSET, min);
        contentLayout.setLayoutParams(contentLayoutParams);
    }

    /**
     * 获取内容区域 layoutParams
     *
     * @return
     */

    private RelativeLayout.LayoutParams getContentLayoutParams() {
        return (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
    }

    /**
     * @param alpha 最顶部 区域 透明度逐渐变化
     */

    private void alphaTitleBar(float alpha) {
        // Alpha is set on each direct child rather than on the ConstraintLayout itself.
        for (int i = 0; i < constraintLayout.getChildCount(); i++) {
            constraintLayout.getChildAt(i).setAlpha(alpha);
        }
    }

    @OnClick(R.id.activity_safe_train_course_layout)
    void OnClickCourse(View view) {
        // Highlights the course tab, hides the video underline and reloads page 1 with contentType
        // 0.
        courseTv.setTextColor(getResources().getColor(R.color.black));
        courseTvLine.setVisibility(View.VISIBLE);
        videoTv.setTextColor(getResources().getColor(R.color.black_24));
        videoTvLine.setVisibility(View.INVISIBLE);
        contentType = 0;
        currentPage = 1;
        getData();
    }
    @OnClick(R.id.activity_safe_train_video_layout)
    void OnClickVideo(View view) {
        // Mirror of OnClickCourse: highlights the video tab and reloads page 1 with contentType 1.
        courseTv.setTextColor(getResources().getColor(R.color.black_24));
        courseTvLine.setVisibility(View.INVISIBLE);
        videoTv.setTextColor(getResources().getColor(R.color.black));
        videoTvLine.setVisibility(View.VISIBLE);
        contentType = 1;
        currentPage = 1;
        getData();
    }

    @OnClick(R.id.back_layout)
    void OnclickBack(View view) {
        finish();
    }

    @OnClick(R.id.activity_safe_main_follow_iv)
    void onClickFollow(View view) {
        // type 0 undoes an existing follow and 1 follows. Because isFollowHead is true, success
        // reloads the header, so the icon and counts refresh.
        if (null!=headData){
            attentionto(headData.getChannelId(),""+(headData.isAttention()?0:1),"channel",true);
        }
    }


    private Animation createTranslateAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
        // Deltas are fractions of the animated view's own size. The animation lasts 300 ms and
        // speeds up toward its end.
        Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXDelta, Animation.RELATIVE_TO_SELF, toXDelta, Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta);
        translateAnimation.setDuration(300);
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        translateAnimation.setInterpolator(interpolator);
        return translateAnimation;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventVideoChannel(EventVideoChannel event) {
        if (null!=event){
            position=event.position;
            if (event.type==1){
                if (null!=event.datasBean){
                    String targetType="video";
                    // mediaType 0 is sent as courseware; any other value is sent as video.
                    if (event.datasBean.getMediaType()==0){//0:课件 1:视频
                        targetType="courseware";
                    }
                    // Sends 0 when the item is already liked, which removes the like, and 1 to add
                    // it.
                    attentionto(event.datasBean.getId(),""+(event.datasBean.isSelfLikesStatus()?0:1),targetType,false);
                }

            }else{
                playingCourwareBean = event.datasBean;
                // The popup is kept so EventShareMain and the back key can dismiss it.
                basePopupView = new XPopup.Builder(getActivity())
                        .asCustom(new OnSharePopup(getActivity(),event.datasBean != null?event.datasBean.getName():"",5))
                        .show();
            }
        }
    }

     /**
     * 关注对象  财体的 课程  视频
     */
    private void attentionto(String attentionId,String type,String targetType,final boolean isFollowHead){
        // isFollowHead chooses the reload after success: the header for a channel follow, page 1
        // of the list otherwise. An unsuccessful response shows the server's message as a toast.
        // Network errors are ignored.
        map.put("attentionId",attentionId);
        map.put("type",type);
        map.put("targetType",targetType);
        NetServiceFactory.getInstance().attentionto(getLoginToken(),map).subscribe(new CommonSubscriber<BaseResponse<Object>>(getActivity(), true, new Callback<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<Object> res) {
                if (null!=res){
                    if (res.success){
                        if (isFollowHead){
                            getHeader();
                        }else{
                            currentPage=1;
                            getData();
                        }
                    }else{
                        ToastHelper.customToast(res.statusMessage,SafetyMainActivity.this);
                    }
                }
            }
        }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventShareMain(EventShareMain event) {
        // The share popup is closed first, whatever share type arrives.
        if (basePopupView != null && basePopupView.isShow()) {
            basePopupView.dismiss();
        }
        // shareType 1 shares to WeChat Moments and 2 to QQ; any other value only closes the popup.
        if (event.shareType == 1) {
            if (playingCourwareBean!=null) {
                ShareParams Wechatparams = new ShareParams();
                Wechatparams.setTitle(playingCourwareBean.getName());
                if (!TextUtils.isEmpty(playingCourwareBean.getRemark())) {
                    if (playingCourwareBean.getRemark().length() > 100) {
                        Wechatparams.setText(playingCourwareBean.getRemark().substring(0, 99));
                    }else{
                        Wechatparams.setText(playingCourwareBean.getRemark());
                    }
                }
                // The item is shared as a web page link with the app launcher icon as its image.
                Wechatparams.setShareType(Platform.SHARE_WEBPAGE);
                Wechatparams.setUrl(playingCourwareBean.getUrl());
                Wechatparams.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                JShareInterface.share(WechatMoments.Name, Wechatparams, new PlatActionListener() {

                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // A completed share is recorded with type 0 and a target type chosen by
                        // media kind; because isFollowHead is false, this also reloads page 1.
                        if (null!=playingCourwareBean){
                            if (playingCourwareBean.getMediaType()==0){
                                attentionto(playingCourwareBean.getId(), "0", "sharingCourseware",false);
                            }else{
                                attentionto(playingCourwareBean.getId(), "0", "sharingVideo",false);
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

        } else if (event.shareType == 2) {
            if (playingCourwareBean != null) {
                // Same steps as the WeChat branch, sent to QQ.
                ShareParams qqParams = new ShareParams();
                qqParams.setShareType(Platform.SHARE_WEBPAGE);
                qqParams.setTitle(playingCourwareBean.getName());
                if (!TextUtils.isEmpty(playingCourwareBean.getRemark())) {
                    if (playingCourwareBean.getRemark().length() > 100) {
                        qqParams.setText(playingCourwareBean.getRemark().substring(0, 99));
                    }else{
                        qqParams.setText(playingCourwareBean.getRemark());
                    }
                }
                qqParams.setUrl(playingCourwareBean.getUrl());
                qqParams.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                JShareInterface.share(QQ.Name, qqParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        if (null!=playingCourwareBean){
                            if (playingCourwareBean.getMediaType()==0){
                                attentionto(playingCourwareBean.getId(), "0", "sharingCourseware",false);
                            }else{
                                attentionto(playingCourwareBean.getId(), "0", "sharingVideo",false);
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

    @Override
    public void contents(Object datasBeanList) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in initView, so no events are delivered
        // after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means a held key acts only once. The first press closes an open
        // share popup; otherwise it finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (basePopupView != null && basePopupView.isShow()) {
                basePopupView.dismiss();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
