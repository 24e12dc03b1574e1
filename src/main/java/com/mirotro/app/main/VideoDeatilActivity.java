/*
 * Shows one courseware or video item on a player screen. It loads the item and a recommendation
 * list from the server, fills the header, counters and tags, and plays the item's URL. mediaType
 * picks the request (0 goes to getCourseware, anything else to getVideo), and both requests feed
 * playVideo, which fills playingCourwareBean, the state that the click handlers and callbacks read
 * afterwards. Like, follow, share and cache actions go through the two attentionto overloads,
 * which reuse one request map and change the counters only after a successful response. EventBus
 * events switch items, carry share choices and record a local exam pass, and leaving the screen
 * saves the playback position through addHistory, which may be preceded by an exam offer for
 * unpassed courseware.
 */
package com.mirotro.app.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.tencent.mmkv.MMKV;
import com.mirotro.app.R;
import com.mirotro.app.entity.TagItem;
import com.mirotro.app.event.EventLike;
import com.mirotro.app.event.EventOnLineExam;
import com.mirotro.app.event.EventPlayVideo;
import com.mirotro.app.event.EventShare;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.main.adapter.VideoDetailAdapter;
import com.mirotro.app.main.data.PlayingCourwareBean;
import com.mirotro.app.main.data.VideoDeatilBean;
import com.mirotro.app.me.HomePageActivity;
import com.mirotro.app.me.OnLineExamActivity;
import com.mirotro.app.me.data.ExamDataBean;
import com.mirotro.app.me.data.FansDataBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.utils.CustomDialog;
import com.mirotro.app.utils.DateTimeUtils;
import com.mirotro.app.utils.DownloadManager;
import com.mirotro.app.utils.PreferenceHelper;
import com.mirotro.app.utils.ToastHelper;
import com.mirotro.app.views.CommentPopup;
import com.mirotro.app.views.FlexView;
import com.mirotro.app.views.MyCustomVideoPlayer;
import com.mirotro.app.views.ObservableScrollView;
import com.mirotro.app.views.OnSharePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Player screen built on the GSY detail base class, which works with the player returned by
 * getGSYVideoPlayer and the options from getGSYVideoOptionBuilder.
 */
public class VideoDeatilActivity extends GSYBaseActivityDetail<MyCustomVideoPlayer> {

    @BindView(R.id.video_player)
    MyCustomVideoPlayer videoPlayer;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.channel_text)
    TextView channelText;
    @BindView(R.id.detail_text)
    TextView detailText;
    @BindView(R.id.remark_text)
    TextView remarkText;
    @BindView(R.id.like_img)
    ImageView likeImg;
    @BindView(R.id.bixue_img)
    ImageView bixueImg;
    @BindView(R.id.kaoshi_img)
    ImageView kaoshiImg;
    @BindView(R.id.floow_img)
    ImageView floowImg;
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.name_text)
    TextView nameTv;
    @BindView(R.id.s_view)
    ObservableScrollView mScrollview;
    @BindView(R.id.video_layout)
    RelativeLayout videoLayout;
    @BindView(R.id.comment_text)
    TextView commentText;
    @BindView(R.id.like_text)
    TextView likeText;
    @BindView(R.id.share_text)
    TextView shareText;
    @BindView(R.id.title_remark_tv)
    TextView titleRemarkTv;
    @BindView(R.id.activity_publish_video_flexView)
    FlexView<TagItem> mFlexView;
    @BindView(R.id.all_layout)
    LinearLayout allLayout;
    @BindView(R.id.layout_cache)
    LinearLayout layoutCache;
    @BindView(R.id.tv_cache)
    TextView tvCache;

    /**
     * Adapter for the recommendation list. It is created on the first response and refilled
     * through setDatasBeans on later ones, so switching items keeps the same adapter.
     */
    private VideoDetailAdapter detailAdapter;
    /**
     * Height of allLayout, measured once on its first layout. Together with videoHeight it bounds
     * the comment popup, and it stays 0 until that layout pass has run.
     */
    private int allHeight=0;
    private int allWidth=0;
    /**
     * Height of the player area. It is measured on the first layout and measured again whenever a
     * comment popup that opens by itself is set up.
     */
    private int videoHeight=0;
    /**
     * Id sent to the playCourseware or playVideo request. It comes from the "dataId" extra and is
     * replaced when another item arrives through EventPlayVideo.
     */
    private String mVideoBeanId;

    /**
     * Comment popup built most recently, kept so the popup listener and the back key can dismiss
     * it.
     */
    private BasePopupView commentPopupView;
    /**
     * Share popup, kept so EventShare and the back key can dismiss it.
     */
    private BasePopupView basePopupView;
    private String token;
    /**
     * Item being played, filled by the last successful load. It stays null until then, which is
     * why most handlers check it first.
     */
    private PlayingCourwareBean playingCourwareBean;

    private String videoId;
    //播放数
    private int playNum;
    //点赞数
    private int likeNum;
    //评论数
    private int commentNum;
    //分享数
    private int shareNum;

    /**
     * Taken from the "type" extra. A value above 0 makes the comment popup open by itself once the
     * item loads, and EventPlayVideo sets it back to 0.
     */
    private int commentType=0;
    /**
     * A value of 0 selects the courseware request and the channel header; any other value selects
     * the video request and the author header. It is also sent as mediaType in the history record.
     */
    private int mediaType=0;
    private String videoUrl="";
    /**
     * Becomes true once the exam dialog's confirm button starts the exam. After that the back
     * button no longer prompts, and EventPlayVideo no longer saves history.
     */
    private boolean isExam=false;
    /**
     * Last localPass received through EventOnLineExam. Any value other than 0 suppresses every
     * exam prompt.
     */
    private int localPass=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_deatil_activity);
        mVideoBeanId = getIntent().getStringExtra("dataId");
        mediaType = getIntent().getIntExtra("mediaType", 0);
        commentType = getIntent().getIntExtra("type", 0);
        // Registered here and unregistered in onDestroy, so the screen receives events for its
        // whole lifetime.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Hides both the status bar and the navigation bar so the player screen is immersive.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        // Token read once and sent with every request below. It is an empty string when none is
        // stored.
        token = PreferenceHelper.getInstance(this).getString(PreferenceHelper.LocalKey.KEY_TOKEN, "");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Turns off the list's own nested scrolling so that it moves together with the enclosing
        // ObservableScrollView.
        mRecyclerView.setNestedScrollingEnabled(false);

        // playingCourwareBean is still null here, so a builder taken from getGSYVideoOptionBuilder
        // at this point has no URL. playVideo sets the URL on the player directly once the item
        // arrives.
        initVideoBuilderMode();

        // Either request returns asynchronously, and the views are filled later in its onNext
        // through playVideo.
        if (mediaType==0){
            getCourseware();
        }else {
            getVideo();
        }

        videoPlayer.setAutoFullWithSize(true);

       // Measures the whole content area once. The listener removes itself on the first layout
       // pass, so later resizes don't update allHeight or allWidth.
       allLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
           @Override
           public void onGlobalLayout() {
               // removeOnGlobalLayoutListener exists from API 16 onward; older versions only offer
               // the deprecated removeGlobalOnLayoutListener.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                   allLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
               } else {
                   allLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
               }
               allHeight=allLayout.getHeight();
               allWidth=allLayout.getWidth();
           }
       });

        // Measures the player area once, in the same way.
        videoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    videoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    videoLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                videoHeight=videoLayout.getHeight();
            }
        });

    }

    /**
     * Loads a courseware item together with its recommendations. It returns without sending a
     * request when no id was given, which leaves the screen empty.
     */
    private void getCourseware() {
        if (TextUtils.isEmpty(mVideoBeanId))
            return;
        NetServiceFactory.getInstance().playCourseware(mVideoBeanId,token).subscribe(new CommonSubscriber(this, true, new Callback<BaseResponse<VideoDeatilBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<VideoDeatilBean> response) {

                // Only a successful response that carries data changes anything. A failed or empty
                // response leaves the current item and list as they are.
                if (response.success&&response.data!=null){
                    if (response.data.getRecommendationList()!=null){
                        // The adapter is created once and refilled afterwards; setAdapter runs in
                        // either case.
                        if (detailAdapter==null){
                            detailAdapter=new VideoDetailAdapter(VideoDeatilActivity.this,response.data.getRecommendationList().getDatas());
                        }else {
                            detailAdapter.setDatasBeans(response.data.getRecommendationList().getDatas());
                        }
                        mRecyclerView.setAdapter(detailAdapter);
                    }
                    // Both the popup that opens by itself and playVideo need the played item, so
                    // nothing below runs without it.
                    if (response.data.getPlayingCourware()!=null){
                        playingCourwareBean=response.data.getPlayingCourware();
                        // A popup is set up only when the screen was opened with commentType above
                        // 0. The enclosing test already guarantees the null check.
                        if (playingCourwareBean!=null&&commentType>0){
                            // Waits for the next layout pass so that the popup height comes from
                            // measured views. The listener removes itself, so the popup is built
                            // at most once per load.
                            videoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        videoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    } else {
                                        videoLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                    }
                                    videoHeight=videoLayout.getHeight();
                                    // Both heights must be measured. With allHeight 1920 and
                                    // videoHeight 600, the popup may be 1320 pixels tall, filling
                                    // the space below the player. If allHeight is still 0, no
                                    // popup is shown.
                                    if (allHeight>0&&videoHeight>0){
                                        if (playingCourwareBean==null){
                                            return;
                                        }
                                        // Unlike the popup opened from the comment button, this
                                        // one doesn't close on an outside touch. It closes through
                                        // the listener or the back key.
                                        commentPopupView=new XPopup.Builder(VideoDeatilActivity.this)
                                                .maxHeight(allHeight-videoHeight)
                                                .dismissOnTouchOutside(false)
                                                .autoDismiss(false)
                                                .asCustom(new CommentPopup(VideoDeatilActivity.this, playingCourwareBean.getId(), token, playingCourwareBean.getMediaType(), listener));
                                        commentPopupView.show();
                                    }
                                }
                            });
                        }
                        // Runs for every loaded item, whether or not a popup was scheduled.
                        playVideo();
                    }


                }
            }
        }));
    }

    /**
     * Copies playingCourwareBean into the views and hands its URL to the player. It must run only
     * after playingCourwareBean is set, because every step reads it.
     */
    private void playVideo() {
        // The cache button reflects whether DownloadManager already holds this item. A cached item
        // shows a gray label and can't be tapped again.
        if (DownloadManager.getInstance().checkIsExist(playingCourwareBean)){
            tvCache.setText("已\ufe0f缓存");
            tvCache.setTextColor(Color.GRAY);
            layoutCache.setClickable(false);
        }else {
            tvCache.setText("缓存");
            tvCache.setTextColor(getResources().getColor(R.color.black_24));
            layoutCache.setClickable(true);
        }
        videoId=playingCourwareBean.getId();

        // This reads the screen's mediaType field, not the item's own getMediaType. Videos show
        // the author's image, name and remark; courseware shows the channel's.
        if (mediaType==1){
            Glide.with(VideoDeatilActivity.this)
                    .load(playingCourwareBean.getAuthorImgUrl())
                    .placeholder(R.drawable.headimg_placeholder)
                    .into(userImg);
            channelText.setText(playingCourwareBean.getAuthorlName());
            titleRemarkTv.setText(playingCourwareBean.getAuthorRemark());
        }else {
            Glide.with(VideoDeatilActivity.this)
                    .load(playingCourwareBean.getChannelIconUrl())
                    .placeholder(R.drawable.headimg_placeholder)
                    .into(userImg);
            channelText.setText(playingCourwareBean.getChannelName());
            titleRemarkTv.setText(playingCourwareBean.getChannelRemark());
        }

        nameTv.setText(playingCourwareBean.getName());
        remarkText.setText(playingCourwareBean.getRemark());

        // An empty viewedTimes leaves playNum at its previous value. An unparsable string is
        // caught and also leaves playNum unchanged.
        if (!TextUtils.isEmpty(playingCourwareBean.getViewedTimes())){
            try {
                playNum=Integer.parseInt(playingCourwareBean.getViewedTimes());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Shows the raw viewedTimes string between the channel name and the formatted create time.
        // For example, viewedTimes "12" puts 12 between them. onClickStartIcon later rebuilds this
        // line from playNum.
        detailText.setText(playingCourwareBean.getChannelName()+"  "+playingCourwareBean.getViewedTimes()+"次播放 "+ DateTimeUtils.formatDateXy(playingCourwareBean.getCreateTime(),this));

        // Unlike the other counters, an empty likesTimes resets likeNum to 0, so likes from a
        // previous item don't carry over.
        if (!TextUtils.isEmpty(playingCourwareBean.getLikesTimes())){
            try {
                likeNum=Integer.parseInt(playingCourwareBean.getLikesTimes());
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            likeNum=0;
        }
        likeText.setText(likeNum+"");

        // An empty or unparsable count keeps commentNum from the previous item; shareNum below
        // works the same way.
        if (!TextUtils.isEmpty(playingCourwareBean.getComentNum())){
            try {
                commentNum=Integer.parseInt(playingCourwareBean.getComentNum());
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        commentText.setText(commentNum+"");

        if (!TextUtils.isEmpty(playingCourwareBean.getSharingTimes())){
            try {
                shareNum=Integer.parseInt(playingCourwareBean.getSharingTimes());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        shareText.setText(shareNum+"");


        // Videos show tags and hide both badges. Courseware hides the tags and shows each badge
        // only when its flag is 1.
        if (mediaType==1){
            mFlexView.setVisibility(View.VISIBLE);
            kaoshiImg.setVisibility(View.GONE);
            bixueImg.setVisibility(View.GONE);
            List<String> tags = playingCourwareBean.getTags();
            if (tags!=null&&tags.size()>0){
                List<TagItem> mList = new ArrayList<>();
                for (int i=0;i<tags.size();i++){
                    // Tags equal to the literal "(null)" are dropped. When the tag list is null or
                    // empty, setData isn't called at all.
                    if (!"(null)".equals(tags.get(i))){
                        mList.add(new TagItem(tags.get(i),false));
                    }
                }
                mFlexView.setData(mList,()->new FlexViewHolder());
            }

        }else {
            mFlexView.setVisibility(View.GONE);
            if (playingCourwareBean.getCoursewareStudyType()==1){
                bixueImg.setVisibility(View.VISIBLE);
            }else {
                bixueImg.setVisibility(View.GONE);
            }
            if (playingCourwareBean.getExamStatus()==1){
                kaoshiImg.setVisibility(View.VISIBLE);
            }else {
                kaoshiImg.setVisibility(View.GONE);
            }
        }

        // The follow and like icons mirror the server's status, so the toggles in attentionto
        // start from the right state.
        if (playingCourwareBean.isSelfAttentionStatus()){
            floowImg.setImageResource(R.drawable.floow_s);
        }else {
            floowImg.setImageResource(R.drawable.floow_n);
        }

        if (playingCourwareBean.isSelfLikesStatus()){
            likeImg.setImageResource(R.drawable.love_icon);
        }else {
            likeImg.setImageResource(R.drawable.black_love);
        }
        // Stores the like status under the MMKV key "like", the same key that attentionto updates
        // after a toggle.
        MMKV.defaultMMKV().encode("like",playingCourwareBean.isSelfLikesStatus());

        // Sets the URL with an empty title directly on the player.
        videoPlayer.setUrl("", playingCourwareBean.getUrl());

        // A new ImageView is made for each item, so the current item's cover replaces the previous
        // one.
        ImageView thumbnail = new ImageView(this);
        loadCover(thumbnail,playingCourwareBean.getThumbnail());
        videoPlayer.setThumbImageView(thumbnail);
    }

    /**
     * Follows the same flow as getCourseware but calls playVideo on the server and reads
     * getPlayingVideo. It also returns early when the id is empty.
     */
    private void getVideo() {

        if (TextUtils.isEmpty(mVideoBeanId))
            return;
        
        NetServiceFactory.getInstance().playVideo(mVideoBeanId,token).subscribe(new CommonSubscriber(this, true, new Callback<BaseResponse<VideoDeatilBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<VideoDeatilBean> response) {

                // A failed or empty response changes nothing. The adapter handling and the popup
                // that opens by itself match getCourseware.
                if (response.success&&response.data!=null){
                    if (response.data.getRecommendationList()!=null){
                        if (detailAdapter==null){
                            detailAdapter=new VideoDetailAdapter(VideoDeatilActivity.this,response.data.getRecommendationList().getDatas());
                        }else {
                            detailAdapter.setDatasBeans(response.data.getRecommendationList().getDatas());
                        }
                        mRecyclerView.setAdapter(detailAdapter);
                    }
                    if (response.data.getPlayingVideo()!=null){
                        playingCourwareBean=response.data.getPlayingVideo();
                        if (playingCourwareBean!=null&&commentType>0){
                            videoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        videoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    } else {
                                        videoLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                    }
                                    videoHeight=videoLayout.getHeight();
                                    // Skipped when allHeight hasn't been measured yet.
                                    if (allHeight>0&&videoHeight>0){
                                        if (playingCourwareBean==null){
                                            return;
                                        }
                                        commentPopupView=new XPopup.Builder(VideoDeatilActivity.this)
                                                .maxHeight(allHeight-videoHeight)
                                                .dismissOnTouchOutside(false)
                                                .autoDismiss(false)
                                                .asCustom(new CommentPopup(VideoDeatilActivity.this, playingCourwareBean.getId(), token, playingCourwareBean.getMediaType(), listener));
                                        commentPopupView.show();
                                    }
                                }
                            });

                        }
                        playVideo();
                    }


                }

            }
        }));
    }

    @OnClick(R.id.back)
    void OnclickBack(View view){
        if (playingCourwareBean!=null){
            // The exam prompt needs all of the following: courseware (mediaType 0), examStatus 1,
            // no exam started from this screen, passStatus 0, no local pass, directRelation 1, and
            // a retry count of -1 or above 0. If any check fails, history is saved instead.
            if (playingCourwareBean.getMediaType()==0&&playingCourwareBean.getExamStatus()==1&&!isExam&&playingCourwareBean.getPassStatus()==0&&localPass==0&&playingCourwareBean.getDirectRelation()==1&&(playingCourwareBean.getCanExamRetryTimes()==-1||playingCourwareBean.getCanExamRetryTimes()>0)){
                sendToExam(true);
            }else {
                // addHistory finishes the screen only when its request succeeds. If the request
                // fails, the screen stays open.
                addHistory(playingCourwareBean.getId(),true);
            }
        }else {
            // Without a loaded item there is nothing to record, so the screen closes at once.
            finish();
        }

    }

    @OnClick(R.id.layout_cache)
    void OnCache(View view){
        // Starts a download only for a loaded item that isn't already cached. The label changes
        // and the button is disabled first, so a second tap can't start another download.
        if (playingCourwareBean!=null&&!DownloadManager.getInstance().checkIsExist(playingCourwareBean)){
            tvCache.setText("缓存中");
            layoutCache.setClickable(false);
            ToastHelper.customToast("开始缓存",VideoDeatilActivity.this);
            DownloadManager.getInstance().downLoadVideo(this, playingCourwareBean, new DownloadManager.DownloadCallBack() {
                @Override
                public void onSuccess() {
                    ToastHelper.customToast("缓存成功",VideoDeatilActivity.this);
                    tvCache.setText("已\ufe0f缓存");
                    layoutCache.setClickable(false);
                    // Reports the download to the server with status 2, which leaves shareNum
                    // unchanged. The type is "0" when the item is followed and "1" otherwise.
                    if (playingCourwareBean!=null){
                        if (playingCourwareBean.getMediaType()==0){
                            attentionto(playingCourwareBean.getId(),(playingCourwareBean.isSelfAttentionStatus()?0:1)+"","downloadCourseware",2);
                        }else {
                            attentionto(playingCourwareBean.getId(),(playingCourwareBean.isSelfAttentionStatus()?0:1)+"","downloadVideo",2);
                        }
                    }
                }
                @Override
                public void onFail() {
                    ToastHelper.customToast("缓存失败",VideoDeatilActivity.this);
                }

                @Override
                public void downLoadProgress(long current, long total) {

                }
            });
        }

    }

    @Override
    public MyCustomVideoPlayer getGSYVideoPlayer() {
        return videoPlayer;
    }

    /**
     * Once an item is loaded, the builder carries its thumbnail and URL and caches while playing.
     * Before that, the same options come back with a null URL and no thumbnail.
     */
    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        if (playingCourwareBean!=null){
            ImageView imageView = new ImageView(this);
            loadCover(imageView, playingCourwareBean.getThumbnail());
            return new GSYVideoOptionBuilder()
                    .setThumbImageView(imageView)
                    .setUrl(playingCourwareBean.getUrl())
                    .setCacheWithPlay(true)
                    .setVideoTitle(" ")
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setSeekRatio(1);
        }else {
            return new GSYVideoOptionBuilder()
                    .setUrl(null)
                    .setCacheWithPlay(true)
                    .setVideoTitle(" ")
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setSeekRatio(1);
        }
    }


    @Override
    public void clickForFullScreen() {
        videoPlayer.setAutoFullWithSize(true);
    }


    /**
     * 是否启动旋转横屏，true表示启动
     *
     * @return true
     */
    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }


    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
    }

    /**
     * Shows home_banner right away, then loads the url into the view through Glide using the
     * application context. frame(3000000) asks for the frame at 3,000,000 microseconds (3 s) when
     * the url points to a video.
     */
    private void loadCover(ImageView imageView, String url) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.home_banner);
        Glide.with(getApplicationContext())
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .frame(3000000)
                                .centerCrop()
                                .placeholder(R.drawable.home_banner))
                .load(url)
                .into(imageView);
    }


    @OnClick(R.id.layout_comment)
    void OnClickComment(View view){
        showComentPopup();

    }

    /**
     * Builds a new comment popup on each call, capped to the space below the player (allHeight
     * minus videoHeight), that closes on an outside touch. It returns when no item is loaded.
     */
    private void showComentPopup() {
        if (playingCourwareBean==null){
            return;
        }
        commentPopupView=new XPopup.Builder(this)
                .maxHeight(allHeight-videoHeight)
                .dismissOnTouchOutside(true)
                .autoDismiss(false)
                .asCustom(new CommentPopup(this, playingCourwareBean.getId(), token, playingCourwareBean.getMediaType(), listener));
        commentPopupView.show();
    }

    /**
     * Shared by every comment popup. Type 1 closes the popup; any other type counts one new
     * comment, so a label showing 4 becomes 5.
     */
    private CommentPopup.OnCloseAndCommentListener listener=new CommentPopup.OnCloseAndCommentListener() {
        @Override
        public void onClickandAdd(int type) {
            if (type==1){
                if (commentPopupView!=null&&commentPopupView.isShow()){
                    commentPopupView.dismiss();
                }
            }else {
                commentNum++;
                commentText.setText(commentNum+"");
            }


        }
    };

    @OnClick(R.id.layout_like)
    void OnLikeLayout(View v){


        if (playingCourwareBean!=null){
            String targetType="";
            if (playingCourwareBean.getMediaType()==0){
                targetType="courseware";
            }else {
                targetType="video";
            }
            // Sends "0" to remove the like when the item is already liked and "1" to add it, with
            // a targetType that depends on the item's mediaType. The icon and count change only
            // after the server accepts.
            attentionto(playingCourwareBean.getId(),(playingCourwareBean.isSelfLikesStatus()?0:1)+"",targetType,true);
        }
    }

    @OnClick(R.id.layout_share)
    void OnClickShare(View view){
        // The share popup receives the item's name, or an empty string before loading. The user's
        // choice comes back through EventShare.
        basePopupView=new XPopup.Builder(this).asCustom(new OnSharePopup(this, playingCourwareBean!=null?playingCourwareBean.getName():"",1)).show();
    }

    /**
     * Handles the share popup's choice on the main thread, closing the popup first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventShare(EventShare share){
        if (basePopupView!=null&&basePopupView.isShow()){
            basePopupView.dismiss();
        }
        // A value of 1 shares to WechatMoments and 2 shares to QQ. A value of 3 does nothing, and
        // any other value toggles the like exactly as the like button does.
        if (share.shareType==1){
            shareWechat();
        }else if (share.shareType==2){
            shareQQ();
        }else if (share.shareType==3){

        }else {
            if (playingCourwareBean!=null){
                String targetType="";
                if (playingCourwareBean.getMediaType()==0){
                    targetType="courseware";
                }else {
                    targetType="video";
                }
                attentionto(playingCourwareBean.getId(),(playingCourwareBean.isSelfLikesStatus()?0:1)+"",targetType,true);
            }

        }

    }
    /**
     * Shares a web page to QQ.Name. The title is the item's name, the text is its remark, the link
     * is its media URL and the image is the launcher icon.
     */
    private void shareQQ(){
        if (playingCourwareBean==null){
            return;
        }
        ShareParams shareParams=new ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(playingCourwareBean.getName());
        if (!TextUtils.isEmpty(playingCourwareBean.getRemark())){
            // A remark over 100 characters is sent as its first 99 characters through
            // substring(0,99). A shorter remark is sent whole.
            if (playingCourwareBean.getRemark().length()>100){
                shareParams.setText(playingCourwareBean.getRemark().substring(0,99));
            }else {
                shareParams.setText(playingCourwareBean.getRemark());
            }
        }
        shareParams.setUrl(playingCourwareBean.getUrl());
        Bitmap appIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        shareParams.setImageData(appIcon);
        JShareInterface.share(QQ.Name,shareParams, new PlatActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (playingCourwareBean!=null){
                    if (playingCourwareBean.getMediaType()==0){
                        attentionto(playingCourwareBean.getId(),"0","sharingCourseware",1);
                    }else {
                        attentionto(playingCourwareBean.getId(),"0","sharingVideo",1);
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

    /**
     * Uses the same parameters as shareQQ but sends to WechatMoments.Name. A completed share is
     * reported in the same way.
     */
    private void shareWechat() {

        if (playingCourwareBean==null){
            return;
        }
        ShareParams shareParams=new ShareParams();
        shareParams.setTitle(playingCourwareBean.getName());
        if (!TextUtils.isEmpty(playingCourwareBean.getRemark())){
            if (playingCourwareBean.getRemark().length()>100){
                shareParams.setText(playingCourwareBean.getRemark().substring(0,99));
            }else {
                shareParams.setText(playingCourwareBean.getRemark());
            }
        }
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setUrl(playingCourwareBean.getUrl());
        Bitmap appIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        shareParams.setImageData(appIcon);
        JShareInterface.share(WechatMoments.Name,shareParams, new PlatActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (playingCourwareBean!=null){
                    if (playingCourwareBean.getMediaType()==0){
                        attentionto(playingCourwareBean.getId(),"0","sharingCourseware",1);
                    }else {
                        attentionto(playingCourwareBean.getId(),"0","sharingVideo",1);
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

    /**
     * Saves the watch position for videoId. The playback position in milliseconds is divided by
     * 1000, so 95,400 ms is sent as 95 seconds. mediaType is the screen's field, sent as a string.
     */
    private void addHistory(String videoId,boolean close){
        HashMap<String, Object> map = new HashMap<>();
        map.put("mediaId",videoId);
        map.put("mediaType",mediaType+"");
        map.put("remainingDuration",videoPlayer.getCurrentPositionWhenPlaying()/1000);

        NetServiceFactory.getInstance().history(token,map).subscribe(new CommonSubscriber(this, false, new Callback<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<Object> response) {
                // When close is true, the screen finishes only after a successful response. A
                // failure or an unsuccessful response leaves it open.
                if (response!=null&&response.success){
                    if (close){
                        finish();
                    }

                }
            }
        }));
    }

    @OnClick(R.id.layout_floow)
    void OnClickFloow(View view){
        // Courseware follows its channel and videos follow their author, using the channel id or
        // the author id. The type is "0" to unfollow and "1" to follow.
        String targetType="";
        String id="";
        if (playingCourwareBean!=null){
            if (playingCourwareBean.getMediaType()==0){
                targetType="channel";
                id=playingCourwareBean.getChannelId();
            }else {
                targetType="user";
                id=playingCourwareBean.getAuthorlId();
            }

            attentionto(id,(playingCourwareBean.isSelfAttentionStatus()?0:1)+"",targetType,false);
        }


    }

    /**
     * Request map reused by both attentionto overloads. Keys written by one call stay for later
     * ones, so a duration put by the int overload is still present in later like or follow
     * requests.
     */
    private HashMap<String, Object> map = new HashMap<>();

    /**
     * Sends a like or follow request. With likeType false it toggles the follow state and icon;
     * with true it toggles the like state, icon and likeNum, so a liked item with 5 likes becomes
     * unliked with 4. Nothing changes locally until the server reports success; otherwise its
     * statusMessage is shown.
     */
    private void attentionto(String id,String type,String targetType,boolean likeType){
        map.put("attentionId",id);
        map.put("type",type);
        map.put("targetType",targetType);
        NetServiceFactory.getInstance().attentionto(token,map).subscribe(new CommonSubscriber(this, false, new Callback<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<Object> response) {
                if (response!=null){
                    if (response.success){
                        ToastHelper.customToastSucc("操作成功",VideoDeatilActivity.this);
                        if (!likeType){
                            if (!playingCourwareBean.isSelfAttentionStatus()){
                                floowImg.setImageResource(R.drawable.floow_s);
                               
                                playingCourwareBean.setSelfAttentionStatus(true);
                            }else {
    
                                playingCourwareBean.setSelfAttentionStatus(false);
                                floowImg.setImageResource(R.drawable.floow_n);
                            }

                            // After a follow change, posts an EventLike that carries the current
                            // like status.
                            EventBus.getDefault().post(new EventLike(playingCourwareBean.isSelfLikesStatus()));
                        }else {
                            if (playingCourwareBean.isSelfLikesStatus()){
                                likeImg.setImageResource(R.drawable.black_love);
                                likeNum--;
                               
                                playingCourwareBean.setSelfLikesStatus(false);
                            }else {
                                likeImg.setImageResource(R.drawable.love_icon);
                                playingCourwareBean.setSelfLikesStatus(true);
                               
                                likeNum++;
                            }

                            // Keeps the MMKV "like" key in step with the new like status.
                            MMKV.defaultMMKV().putBoolean("like",playingCourwareBean.isSelfLikesStatus());
                            likeText.setText(likeNum+"");
                        }

                        
                    }else {
                        ToastHelper.customToast(response.statusMessage,VideoDeatilActivity.this);
                    }
                }
            }
        }));
    }


    /**
     * Reports a share (status 1) or a cache (status 2), with the player's duration added to the
     * request. Only status 1 changes a counter, adding one to shareNum.
     */
    private void attentionto(String id,String type,String targetType,int status){
        map.put("attentionId",id);
        map.put("type",type);
        map.put("targetType",targetType);
        map.put("duration",videoPlayer.getDuration());
        NetServiceFactory.getInstance().attentionto(token,map).subscribe(new CommonSubscriber(this, false, new Callback<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<Object> response) {
                if (response!=null){
                    if (response.success){
                        if (status==1){
                            shareNum++;
                            shareText.setText(shareNum+"");
                        }
                        
                    }else {
                        ToastHelper.customToast(response.statusMessage,VideoDeatilActivity.this);
                    }
                }
            }
        }));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back press, not key repeats. The order matters: an open comment
        // popup closes first, then the share popup, then full screen, and each of these consumes
        // the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (commentPopupView!=null&&commentPopupView.isShow()){
                commentPopupView.dismiss();
                return true;
            }
            if (basePopupView!=null&&basePopupView.isShow()){
                basePopupView.dismiss();
                return true;
            }

            if (videoPlayer.getFullWindowPlayer() != null) {
                GSYVideoManager.backFromWindowFull(this);
                return true;
            }

            // Without a loaded item, the key goes straight to the default handling.
            if (playingCourwareBean==null){
                return super.onKeyDown(keyCode, event);
            }

            // Saves history with close set, then still passes the key on to super. Unlike the back
            // button, this path offers no exam prompt.
            addHistory(playingCourwareBean.getId(),true);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventPlayVideo(EventPlayVideo eventPlayVideo){
        if (eventPlayVideo!=null){
            // The outgoing item's position is saved only when it has started playing (position
            // above 0) and no exam was started. It is saved with close false, so the screen stays
            // open.
            if (playingCourwareBean!=null&&videoPlayer.getCurrentPositionWhenPlaying()>0){
                if (!isExam){
                    addHistory(playingCourwareBean.getId(),false);
                }
            }
            // The next item's mediaType decides which endpoint is called, the header and the
            // history; the comment popup opens by itself only for the item the screen opened with.
            mVideoBeanId=eventPlayVideo.datasBean.getId();
            mediaType=eventPlayVideo.datasBean.getMediaType();
            commentType=0;
            if (eventPlayVideo.datasBean.getMediaType()==0){
                getCourseware();
            }else {
                getVideo();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOnLineExam(EventOnLineExam eventOnLineExam){
        // Records the local pass result from the exam screen. Any nonzero value stops later exam
        // prompts on back, on playback completion and on leaving full screen.
        if (eventOnLineExam!=null){
            localPass=eventOnLineExam.localPass;
        }
    }

    @OnClick(R.id.user_img)
    void OnClickUser(View view){
        // A video's author opens a user home page with the author's id and name. Courseware opens
        // SafetyMainActivity for its channel.
        if (playingCourwareBean!=null){
            if (playingCourwareBean.getMediaType()==1){
                Intent intent = new Intent(this, HomePageActivity.class);
                FansDataBean.DatasBean userBean=new FansDataBean.DatasBean();
                userBean.setUserId(playingCourwareBean.getAuthorlId());
                userBean.setUserRealName(playingCourwareBean.getAuthorlName());
                intent.putExtra("data",userBean);
                startActivity(intent);
            }else {
                Intent intent = new Intent(VideoDeatilActivity.this, SafetyMainActivity.class);
                intent.putExtra("name",playingCourwareBean.getChannelName());
                intent.putExtra("channelId",playingCourwareBean.getChannelId());
                startActivity(intent);
            }
        }
    }

    /**
     * Asks for confirmation before starting the exam. close is true only when called from the back
     * button and false when called after playback ends.
     */
    private void sendToExam(boolean close) {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitleIconVisibility(false);
        dialog.setMessage("确定准备好考试了吗？");
        dialog.setOkBtn(R.string.common_str_positive, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VideoDeatilActivity.this, OnLineExamActivity.class);
                if (playingCourwareBean!=null){
                    // The exam data carries the exam id plus this item's id and media type as its
                    // source, and type 0 is put in the intent.
                    ExamDataBean.DatasBean datasBean=new ExamDataBean.DatasBean();
                    datasBean.setExamId(playingCourwareBean.getExamId());
                    datasBean.setExamSourceId(playingCourwareBean.getId());
                    datasBean.setExamSourceType(playingCourwareBean.getMediaType());
                    intent.putExtra("data",datasBean);
                }
                intent.putExtra("type",0);
                startActivity(intent);
                // Marks the exam as started, so the back button skips its prompt and
                // EventPlayVideo skips its history save.
                isExam=true;
                dialog.dismiss();
            }
        });

        dialog.setCancelBtn(R.string.common_str_negative, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining while leaving saves history and closes the screen on success.
                // Declining after playback only closes the dialog.
                if (close){
                    addHistory(playingCourwareBean.getId(),true);
                }

                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in onCreate, so events stop reaching a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set once playback ends and read by onQuitFullscreen. Nothing in this screen sets it back,
     * including EventPlayVideo.
     */
    private boolean isPalyAuto=false;

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        isPalyAuto=true;
        // Prompts only outside full screen. The conditions match the back button's, except that
        // there is no isExam check.
        if (videoPlayer.getFullWindowPlayer()==null){
            if (playingCourwareBean.getPassStatus()==0&&playingCourwareBean.getMediaType()==0&&playingCourwareBean.getExamStatus()==1&&localPass==0&&playingCourwareBean.getDirectRelation()==1&&(playingCourwareBean.getCanExamRetryTimes()==-1||playingCourwareBean.getCanExamRetryTimes()>0)){
                sendToExam(false);
            }
        }

    }


    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);

        // Covers the case where playback finished while full screen, so onAutoComplete skipped the
        // prompt. isPalyAuto makes sure the prompt appears only after playback has ended. The
        // other conditions match onAutoComplete. Before the content has loaded there is no prompt.
        if (playingCourwareBean!=null&&playingCourwareBean.getMediaType()==0&&playingCourwareBean.getExamStatus()==1&&isPalyAuto&&playingCourwareBean.getPassStatus()==0&&localPass==0&&playingCourwareBean.getDirectRelation()==1&&(playingCourwareBean.getCanExamRetryTimes()==-1||playingCourwareBean.getCanExamRetryTimes()>0)){
            sendToExam(false);
        }
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
        super.onClickStartIcon(url, objects);

        // Counts a start locally, so playNum goes from 12 to 13 and the detail line is rebuilt.
        // The server value is read again on the next load.
        if (playingCourwareBean!=null){
            playNum++;
            detailText.setText(playingCourwareBean.getChannelName()+"  "+playNum+"次播放 "+ DateTimeUtils.formatDateXy(playingCourwareBean.getCreateTime(),this));
        }

    }


    /**
     * Binds tag chips for mFlexView: each TagItem's name is shown in white on the gradient
     * background inside activity_video_flex_item.
     */
    public class FlexViewHolder implements FlexView.FlexViewHolder<TagItem> {

        @Override
        public int itemlayoutId() {
            return R.layout.activity_video_flex_item;
        }

        @Override
        public void onBind(BaseViewHolder holder, TagItem item) {
            TextView textView = holder.getView(R.id.activity_search_flex_item_tv);
            textView.setBackgroundResource(R.drawable.flex_gradient_bg);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setText(item.getTagName());
        }

    }

}
