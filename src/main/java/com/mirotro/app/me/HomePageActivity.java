/*
 * Shows another user's profile page: a header with avatar, name, remark and follow and fan counts,
 * and below it a paged list that switches between the user's tracks and works. The target user
 * comes from the "data" intent extra or from a later EventHomePage event, and each loader returns
 * early without it. getData and getWorkInfo share the currentPage, totalPages, getType and map
 * fields with the refresh layout's callbacks, so the tab that getType names decides which loader a
 * refresh or load-more calls. Scrolling the list slides the content card between two offsets and
 * fades the title bar. EventBus events drive follow, like, reload and share actions.
 */
package com.mirotro.app.me;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.mirotro.app.MyApplication;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;
import com.mirotro.app.event.EventHomePage;
import com.mirotro.app.event.EventShareUser;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.main.data.PlayingCourwareBean;
import com.mirotro.app.me.adapter.TrackMainAdapter;
import com.mirotro.app.me.adapter.WorksMainAdapter;
import com.mirotro.app.me.data.FansDataBean;
import com.mirotro.app.me.data.TrackInfoData;
import com.mirotro.app.me.data.UserTrackInfo;
import com.mirotro.app.me.data.WorkDatas;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.utils.QNCacheGlideUrl;
import com.mirotro.app.utils.ToastHelper;
import com.mirotro.app.utils.Utils;
import com.mirotro.app.views.OnSharePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class HomePageActivity extends BaseCompatActivity {

    /**
     * Set first from the intent's user, then overwritten with the name that getDataInfo loads.
     */
    @BindView(R.id.title)
    TextView titleText;

    /**
     * alphaTitleBar fades the children of this layout together as the content card moves.
     */
    @BindView(R.id.activity_safe_main_constr_layout)
    ConstraintLayout constraintLayout;

    /**
     * This is the card whose top margin the scroll listener moves. Its parent must give it
     * RelativeLayout params, because every margin access casts to them.
     */
    @BindView(R.id.activity_safe_main_content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.name_text)
    TextView nameText;
    /**
     * Shows the follow count. When the server sends an empty count, this view keeps its layout
     * text.
     */
    @BindView(R.id.floow_text)
    TextView floowText;
    @BindView(R.id.fans_text)
    TextView fansText;
    @BindView(R.id.remark_text)
    TextView remarkText;

    /**
     * sendText/sendLine and examineText/examineLine mark the selected tab. The selected text turns
     * black and shows its underline. The other text turns black_24 and its line goes INVISIBLE
     * rather than GONE, so the row keeps its layout.
     */
    @BindView(R.id.send_text)
    TextView sendText;
    @BindView(R.id.send_line)
    View sendLine;
    @BindView(R.id.examine_text)
    TextView examineText;
    @BindView(R.id.examine_line)
    View examineLine;

    @BindView(R.id.more_layout)
    LinearLayout moreLayout;
    /**
     * Shows floow_s when the viewer already follows this user and floow_n otherwise. It is
     * refreshed each time the profile loads.
     */
    @BindView(R.id.floow_img)
    ImageView floowImg;

    /**
     * Only initView toggles this view, and it does so from a single connectivity check.
     */
    @BindView(R.id.network_view)
    LinearLayout networkView;

    /**
     * Recyclerview对象
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Both adapters live for the whole activity. The tab handlers swap which one the RecyclerView
     * shows, and each adapter keeps its rows until the reload that follows a switch replaces them.
     */
    private TrackMainAdapter trackMainAdapter;
    private WorksMainAdapter worksMainAdapter;

    /**
     * A loader hides this layout when it gets an empty page. The onCompleted of each list loader
     * ends both the refresh and the load-more spinners.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * While online, this view is visible from the start, so it shows until the first non-empty
     * page arrives.
     */
    @BindView(R.id.empty_view)
    LinearLayout emptyView;


    /**
     * Request parameters shared by getData, getWorkInfo and attentionto. The list loaders clear
     * the map before adding paging keys, but attentionto only adds its keys. A follow request
     * therefore also carries whatever currentPage and pageSize the last list load left, and the
     * next list load drops the follow keys again.
     */
    public HashMap<String,Object> map = new HashMap<>();
    /**
     * The scroll listener clamps the card's top margin between these two pixel values. The title
     * alpha is the margin divided by CARD_MAX_OFFSET, so it never falls below CARD_MIN_OFFSET /
     * CARD_MAX_OFFSET.
     */
    private final int CARD_MAX_OFFSET = Utils.dip2px(MyApplication.getContext(), 180);//卡片最大偏移
    private final int CARD_MIN_OFFSET = Utils.dip2px(MyApplication.getContext(), 72);//卡片最小偏移

    /**
     * 页码
     */
    private int pageSize = 10;
    /**
     * The 1-based page sent to the server. Refresh, tab switches, reloads after a follow and
     * EventHomePage type 0 reset it to 1; only load-more raises it.
     */
    private int currentPage = 1;
    /**
     * 0 动态 1 作品
     */
    private int getType = 0;
    /**
     * Page count from the last non-empty response. It starts at 0, so a load-more before any data
     * just ends the spinner. Example: with 3 pages, load-more moves 1 to 2 to 3, and the fourth
     * pull stops.
     */
    private int totalPages;

    /**
     * The profile owner. It is null when the intent lacks "data", and then every loader and
     * maskUser return early until EventHomePage type 0 creates one.
     */
    private FansDataBean.DatasBean dataBean;

    private List<PlayingCourwareBean> mBeans;

    /**
     * 用户信息
     */
    private UserTrackInfo mInfo;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Registering here lets EventHomePage and EventShareUser be delivered; onDestroy
        // unregisters.
        setFullScreen(true);
        dataBean = getIntent().getParcelableExtra("data");
        EventBus.getDefault().register(this);
        if(dataBean != null){
            // Most starters put the name under userRealName.
            titleText.setText((dataBean.getUserName() != null ? dataBean.getUserName() : dataBean.getUserRealName()) + "主页");
        }
        mBeans = new ArrayList<>();
        mBeans.add(new PlayingCourwareBean());
        mBeans.add(new PlayingCourwareBean());
        mBeans.add(new PlayingCourwareBean());
        mBeans.add(new PlayingCourwareBean());
        mBeans.add(new PlayingCourwareBean());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        trackMainAdapter = new TrackMainAdapter(HomePageActivity.this,1);
        worksMainAdapter = new WorksMainAdapter(HomePageActivity.this);
        mRecyclerView.setAdapter(trackMainAdapter);
        // A positive dy means the list content moved up. Half of each scroll delta moves the card,
        // and Java integer division truncates toward zero, so dy = 1 moves nothing and dy = -3
        // moves the card 1 pixel down.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // getLayoutParams returns the view's live params object, so after
                // setContentLayoutMarginTop the topMargin read below already holds the new margin.
                RelativeLayout.LayoutParams params = getContentLayoutParams();
                if (dy > 0) {
                    //向下滚动
                    if (params.topMargin > CARD_MIN_OFFSET) {
                        // Example: with a margin of 300, a maximum of 360 and dy = 40, the margin
                        // becomes 280 if that is above the minimum, and the alpha becomes 280 /
                        // 360, about 0.78.
                        setContentLayoutMarginTop(dy / 2);
                        //透明度
                        float alpha = params.topMargin / (CARD_MAX_OFFSET * 1.f);
                        alphaTitleBar(alpha);
                    }
                } else {
                    //向上滚动
                    if (params.topMargin < CARD_MAX_OFFSET) {
                        // Here dy is zero or negative, so subtracting dy / 2 raises the margin
                        // back toward CARD_MAX_OFFSET. A zero dy only reapplies the current alpha.
                        setContentLayoutMarginTop(dy / 2);
                        //透明度
                        float alpha = params.topMargin / (CARD_MAX_OFFSET * 1.f);
                        alphaTitleBar(alpha);
                    }
                }
            }
        });

        // When online, this loads page 1 of tracks and the profile, and the empty view shows until
        // data arrives. When offline, it shows the network view and loads nothing, but a pull to
        // refresh still calls the loader.
        if(NetworkUtils.isConnected()){
            networkView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            getData();
            getDataInfo();
        }else{
            networkView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The next page is fetched only while pages remain. Otherwise the spinner must be
                // finished here, because no request will end it.
                if(currentPage < totalPages){
                    currentPage ++;
                    if(getType == 0){
                        getData();
                    }else{
                        getWorkInfo();
                    }
                }else{
                    smartRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which makes the loader replace the adapter's rows
                // instead of appending to them.
                currentPage = 1;
                if(getType == 0){
                    getData();
                }else{
                    getWorkInfo();
                }
            }
        });
    }

    /**
     * Loads one page of the user's tracks into trackMainAdapter. Page 1 replaces the rows and
     * later pages append. Example: after a refresh, currentPage is 1 and setData is called; after
     * a load-more raises it to 2, addData is called.
     */
    private void getData(){
        if(dataBean == null){
            return;
        }
        // Clearing drops the keys attentionto left in the shared map, so only currentPage and
        // pageSize are sent.
        map.clear();
        map.put("currentPage",currentPage);
        map.put("pageSize",pageSize);
        // The user id goes into the path as a string. bindToLifecycle ties the request's
        // subscription to this activity's lifecycle.
        NetServiceFactory.getInstance().userTrack(dataBean.getUserId()+"",getLoginToken(),map)
                .compose(bindToLifecycle())
                .subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<TrackInfoData>>() {
                    @Override
                    public void onCompleted() {
                        // Ends both spinners, whichever one started the request.
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponse<TrackInfoData> response) {
                        if(response != null && response.data != null){
                            // An empty page, even one past the first, shows the empty view and
                            // hides the whole refresh layout.
                            if(response.data.getDatas() != null && response.data.getDatas().size() > 0){
                                emptyView.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                // totalPages changes only on non-empty responses.
                                totalPages = response.data.getPages();
                                if(currentPage == 1){
                                    trackMainAdapter.setData(response.data.getDatas());
                                }else{
                                    trackMainAdapter.addData(response.data.getDatas());
                                }
                            }else{
                                emptyView.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setVisibility(View.GONE);
                            }
                        }else{
                            // With no data object, the RecyclerView itself is hidden rather than
                            // the refresh layout; the next non-empty page shows it again.
                            emptyView.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    /**
     * Loads the profile header. It builds its own local map, so the shared paging map is left
     * untouched.
     */
    private void getDataInfo(){
        if(dataBean == null){
            return;
        }
        HashMap<String,Object> map = new HashMap<>();
        map.put("userId",dataBean.getUserId());
        NetServiceFactory.getInstance().userTrackInfo(getLoginToken(),map)
                .compose(bindToLifecycle())
                .subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<UserTrackInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponse<UserTrackInfo> response) {
                        if(response != null && response.data != null) {
                            mInfo = response.data;
                            // Without an image URL, the avatar keeps what the layout gives it.
                            if(!TextUtils.isEmpty(mInfo.getUserImgUrl())){
                                Glide.with(HomePageActivity.this).load(new QNCacheGlideUrl(mInfo.getUserImgUrl())).placeholder(R.drawable.headimg_placeholder).into(userImg);
                            }
                            nameText.setText(mInfo.getUserName());
                            remarkText.setText(mInfo.getUserRemark());
                            // This replaces the title taken from the intent with the server's
                            // name.
                            titleText.setText(mInfo.getUserName() + "主页");
                            // Each count is written only when it is non-empty, so an empty value
                            // leaves the previous text in place.
                            if(!TextUtils.isEmpty(mInfo.getUserAttentionNum())) {
                                floowText.setText("关注  " + mInfo.getUserAttentionNum());
                            }
                            if(!TextUtils.isEmpty(mInfo.getUserFansNum())) {
                                fansText.setText("粉丝   " + mInfo.getUserFansNum());
                            }
                            if(mInfo.getSelfAttentionStatus()){
                                floowImg.setImageResource(R.drawable.floow_s);
                            }else{
                                floowImg.setImageResource(R.drawable.floow_n);
                            }
                        }
                    }
                }));
    }

    /**
     * Works-tab counterpart of getData. It uses the same paging and empty-state handling but fills
     * worksMainAdapter from userWorks.
     */
    private void getWorkInfo(){
        if(dataBean == null){
            return;
        }
        map.clear();
        map.put("currentPage",currentPage);
        map.put("pageSize",pageSize);
        NetServiceFactory.getInstance().userWorks(dataBean.getUserId(),getLoginToken(),map)
                .compose(bindToLifecycle())
                .subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<WorkDatas>>() {
                    @Override
                    public void onCompleted() {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponse<WorkDatas> response) {
                        if(response != null && response.data != null){
                            if(response.data.getDatas() != null && response.data.getDatas().size() > 0){
                                emptyView.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                totalPages= response.data.getPages();
                                if(currentPage == 1){
                                    worksMainAdapter.setData(response.data.getDatas());
                                }else{
                                    worksMainAdapter.addData(response.data.getDatas());
                                }
                            }else{
                                emptyView.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setVisibility(View.GONE);
                            }
                        }else{
                            emptyView.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    /**
     * Switches to the tracks tab. It swaps in trackMainAdapter, resets to page 1 and reloads, so
     * setData replaces the old rows. getType must change here because the refresh callbacks pick
     * their loader from it.
     */
    @OnClick(R.id.send_layout)
    void OnClickSend(View view){
        sendText.setTextColor(getResources().getColor(R.color.black));
        sendLine.setVisibility(View.VISIBLE);
        examineText.setTextColor(getResources().getColor(R.color.black_24));
        examineLine.setVisibility(View.INVISIBLE);
        mRecyclerView.setAdapter(trackMainAdapter);
        currentPage = 1;
        getType = 0;
        getData();
    }

    /**
     * Switches to the works tab in the same way. getType 1 routes later refreshes and load-mores
     * to getWorkInfo.
     */
    @OnClick(R.id.examine_layout)
    void OnClickExamine(View view){
        sendText.setTextColor(getResources().getColor(R.color.black_24));
        sendLine.setVisibility(View.INVISIBLE);
        examineText.setTextColor(getResources().getColor(R.color.black));
        examineLine.setVisibility(View.VISIBLE);
        mRecyclerView.setAdapter(worksMainAdapter);
        currentPage = 1;
        getType = 1;
        getWorkInfo();
    }

    private RelativeLayout.LayoutParams getContentLayoutParams() {
        return (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
    }

    /**
     * Subtracts dy from the top margin, then clamps it into [CARD_MIN_OFFSET, CARD_MAX_OFFSET].
     * Calling setLayoutParams makes the layout pass apply the change. Example: a margin of
     * CARD_MIN_OFFSET + 5 with dy = 20 gives CARD_MIN_OFFSET - 15, which is clamped back to
     * CARD_MIN_OFFSET.
     */
    private void setContentLayoutMarginTop(int dy) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        int newMarginTop = layoutParams.topMargin - dy;
        newMarginTop = Math.min(CARD_MAX_OFFSET, newMarginTop);
        newMarginTop = Math.max(CARD_MIN_OFFSET, newMarginTop);
        layoutParams.topMargin = newMarginTop;
        contentLayout.setLayoutParams(layoutParams);
    }

    /**
     * The alpha is applied to each direct child of the title bar, not to the bar itself.
     */
    private void alphaTitleBar(float alpha) {
        for (int i = 0; i < constraintLayout.getChildCount(); i++) {
            constraintLayout.getChildAt(i).setAlpha(alpha);
        }
    }

    /**
     * Created once and reused. Each open inflates a fresh content view and rebinds its buttons.
     */
    private PopupWindow popupWindow;
    @OnClick(R.id.more_layout)
    void OnClickMore(View view){
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
        }
        // 下拉菜单布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.page_popup_layout, null);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup receive key events, such as back, before the activity
        // does.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);

        contentView.findViewById(R.id.shield_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maskUser();
            }
        });

        contentView.findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });

        // Anchored 20 pixels below the more button.
        popupWindow.showAsDropDown(moreLayout, 0, 20);
    }

    /**
     * Sends the block request for the profile owner. The popup is dismissed on any response, and
     * then either a success toast or the server's status message is shown.
     */
    private void maskUser(){
        if(dataBean == null){
            return;
        }
        NetServiceFactory.getInstance().maskUser(dataBean.getUserId(),getLoginToken())
                .compose(bindToLifecycle())
                .subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if(popupWindow != null && popupWindow.isShowing()){
                            popupWindow.dismiss();
                        }
                        if(response != null && response.success) {
                            ToastHelper.customToastSucc("已屏蔽",HomePageActivity.this);
                        }else if(response != null){
                            ToastHelper.customToast(response.statusMessage,HomePageActivity.this);
                        }
                    }
                }));
    }

    @OnClick(R.id.floow_layout)
    void OnClickFloow(View view){
        // mInfo is set only after getDataInfo succeeds, so taps before that do nothing. "0" is
        // sent when the current status flag is set and "1" otherwise, so each tap asks for the
        // opposite state.
        if(mInfo != null){
            attentionto(mInfo.getUserId(),mInfo.getSelfAttentionStatus() ? "0" : "1","user");
        }
    }

    /**
     * 关注/点赞
     */
    private void attentionto(String attentionId,String type,String targetType){
        // Shared by the follow, like and share-recording calls. attentionId is the target, type is
        // the "0"/"1" flag, and targetType is the kind string each caller passes.
        map.put("attentionId",attentionId);
        map.put("type",type);
        map.put("targetType",targetType);
        NetServiceFactory.getInstance().attentionto(getLoginToken(),map)
                .subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<Object>>() {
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
                                // On success, the profile is reloaded, and the track list from its
                                // first page while the track tab is showing.
                                getDataInfo();
                                if(getType == 0){
                                    currentPage = 1;
                                    getData();
                                }
                            }else{
                                // A failure shows the server's message and changes nothing
                                // locally.
                                ToastHelper.customToast(response.statusMessage, HomePageActivity.this);
                            }
                        }
                    }
                }));
    }

    /**
     * Dispatches on page.type. Type 0 switches the page to the event's user and reloads the
     * profile and tracks. Type 1 toggles a follow on that user. Type 2 toggles a like on a
     * courseware (mediaType 0) or a video. Any other value stores the track for sharing and opens
     * the share popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventHomePage(EventHomePage page){
        if(page.type == 0){
            if(dataBean == null){
                // Creates an empty holder so the loaders' null guard passes. Only the user id is
                // filled in below, so the name, remark and image the share handlers read from it
                // stay unset.
                dataBean = new FansDataBean.DatasBean();
            }
            if(page.datasBean != null && page.datasBean.getAttention() != null) {
                dataBean.setUserId(page.datasBean.getAttention().getUserId());
            }
            currentPage = 1;
            getType = 0;
            getDataInfo();
            getData();
        }else if(page.type == 1){
            if(page.datasBean != null && page.datasBean.getAttention() != null) {
                attentionto(page.datasBean.getAttention().getAttentionId(),page.datasBean.getAttention().isSelfAttentionStatus() ? "0" : "1","user");
            }
        }else if(page.type == 2){
            if(page.datasBean != null && page.datasBean.getCourseware() != null) {
                if(page.datasBean.getCourseware().getMediaType() == 0){
                    // The same "0"/"1" mapping as for follows, here driven by the like status,
                    // with the targetType chosen from the media type.
                    attentionto(page.datasBean.getCourseware().getId(),page.datasBean.getCourseware().isSelfLikesStatus() ? "0" : "1","courseware");
                }else{
                    attentionto(page.datasBean.getCourseware().getId(),page.datasBean.getCourseware().isSelfLikesStatus() ? "0" : "1","video");
                }
            }
        }else{
            // Kept for EventShareUser, whose types 4 and 5 share this track's courseware.
            trackData = page.datasBean;
            if(page.datasBean != null && page.datasBean.getCourseware() != null) {
                // The reference is kept so EventShareUser can dismiss the popup before sharing.
                basePopupView = new XPopup.Builder(getActivity())
                        .asCustom(new OnSharePopup(getActivity(),page.datasBean.getCourseware().getName(),6)).show();
            }
        }
    }

    private BasePopupView basePopupView;
    private TrackInfoData.DatasBean trackData;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventShareUser(EventShareUser user){
        // Dismisses the share popup, then shares by shareType. Types 1 and 2 send the profile to
        // WeChat Moments and QQ, types 4 and 5 send the stored track's courseware to the same two,
        // and type 3 does nothing.
        if(basePopupView != null && basePopupView.isShow()){
            basePopupView.dismiss();
        }
        if(user.shareType == 1){
            if(dataBean != null){
                ShareParams wechatMoments = new ShareParams();
                wechatMoments.setTitle(dataBean.getUserName());
                if(!TextUtils.isEmpty(dataBean.getUserRemark())){
                    // A remark longer than 100 characters is cut with substring(0, 99); example: a
                    // 150-character remark is sent as its first 99 characters. An empty remark
                    // sets no text.
                    if(dataBean.getUserRemark().length() > 100){
                        wechatMoments.setText(dataBean.getUserRemark().substring(0,99));
                    }else{
                        wechatMoments.setText(dataBean.getUserRemark());
                    }
                }
                wechatMoments.setShareType(Platform.SHARE_WEBPAGE);    //分享类型
                wechatMoments.setUrl("https://www.baidu.com/");//网址链接
                wechatMoments.setImageUrl(dataBean.getUserImgUrl());
                JShareInterface.share(WechatMoments.Name, wechatMoments, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    }
                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {
                    }
                    @Override
                    public void onCancel(Platform platform, int i) {
                    }
                });
            }
        }else if(user.shareType == 2){
            if(dataBean != null){
                ShareParams shareParams = new ShareParams();
                shareParams.setShareType(Platform.SHARE_WEBPAGE);    //分享类型
                shareParams.setTitle(dataBean.getUserName());
                if(!TextUtils.isEmpty(dataBean.getUserRemark())){
                    // The same remark cut as in the WeChat Moments branch.
                    if(dataBean.getUserRemark().length() > 100){
                        shareParams.setText(dataBean.getUserRemark().substring(0,99));
                    }else{
                        shareParams.setText(dataBean.getUserRemark());
                    }
                }
                shareParams.setUrl("https://www.baidu.com/");//网址链接
                shareParams.setImageUrl(dataBean.getUserImgUrl());
                JShareInterface.share(QQ.Name, shareParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    }
                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {
                    }
                    @Override
                    public void onCancel(Platform platform, int i) {
                    }
                });
            }
        }else if(user.shareType == 3){
        }else if(user.shareType == 4){
            if(trackData != null && trackData.getCourseware() != null){
                ShareParams wechatMoments = new ShareParams();
                wechatMoments.setTitle(trackData.getCourseware().getName());
                wechatMoments.setText(trackData.getCourseware().getRemark());
                wechatMoments.setShareType(Platform.SHARE_WEBPAGE);    //分享类型
                wechatMoments.setUrl(trackData.getCourseware().getUrl());
                // The launcher icon is sent as image data rather than an image URL.
                wechatMoments.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                JShareInterface.share(WechatMoments.Name, wechatMoments, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // After the share completes, it is recorded through attentionto with type
                        // "0". The targetType is chosen by media type, with the same split as
                        // event type 2.
                        if(trackData.getCourseware().getMediaType() == 0){
                            attentionto(trackData.getCourseware().getId(),"0","sharingCourseware");
                        }else{
                            attentionto(trackData.getCourseware().getId(),"0","sharingVideo");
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

        }else if(user.shareType == 5){
            if(trackData != null && trackData.getCourseware() != null){
                ShareParams shareParams = new ShareParams();
                shareParams.setShareType(Platform.SHARE_WEBPAGE);    //分享类型
                shareParams.setTitle(trackData.getCourseware().getName());
                shareParams.setText(trackData.getCourseware().getRemark());
                shareParams.setUrl(trackData.getCourseware().getUrl());
                shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                JShareInterface.share(QQ.Name, shareParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // Records the completed QQ share the same way as the WeChat Moments
                        // branch.
                        if(trackData.getCourseware().getMediaType() == 0){
                            attentionto(trackData.getCourseware().getId(),"0","sharingCourseware");
                        }else{
                            attentionto(trackData.getCourseware().getId(),"0","sharingVideo");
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

    @OnClick(R.id.back)
    void OnclickBack(View view){
        finish();
    }

    @OnClick(R.id.floow_user)
    void OnClickFloowUser(View view){
        // Opens the follow list (type 0) for the profile owner; the fans handler below differs
        // only in passing type 1. userId is null when no user is known.
        Intent intent = new Intent(this,MyFriendActivity.class);
        intent.putExtra("type",0);
        intent.putExtra("targetType",1);
        intent.putExtra("userId",dataBean == null ? null : dataBean.getUserId());
        startActivity(intent);
    }

    @OnClick(R.id.fans_user)
    void OnClickFansUser(View view){
        Intent intent = new Intent(this,MyFriendActivity.class);
        intent.putExtra("type",1);
        intent.putExtra("targetType",1);
        intent.putExtra("userId",dataBean == null ? null : dataBean.getUserId());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView. Without it, EventBus would keep holding this
        // destroyed activity and delivering events to it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        // Every @BindView id above must exist in this layout.
        return R.layout.activity_home_page;
    }
}
