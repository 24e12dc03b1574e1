/*
 * Extends the GSY standard player with a like toggle and a share popup, and picks a portrait or
 * landscape layout depending on whether the instance is the fullscreen copy. The base init
 * inflates that layout. After that, init finds the buttons, paints the like icon from a boolean
 * stored in MMKV under "like", and wires clicks that post EventShare events on EventBus for other
 * code to act on. When fullscreen starts, the copy that the base class creates is given this
 * player's lock listener, lock setting and bottom progress drawable.
 */
package com.mirotro.app.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.tencent.mmkv.MMKV;
import com.mirotro.app.R;
import com.mirotro.app.event.EventShare;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.blur.PopupBlurOption;

public class MyCustomVideoPlayer extends StandardGSYVideoPlayer {

    private ImageView likeButton,shareButton,shareBlurImg;

    private RelativeLayout videoRootLayout;


    public MyCustomVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        Log.d("MyCustomVideoPlayer","111");
    }

    public MyCustomVideoPlayer(Context context) {
        super(context);
        Log.d("MyCustomVideoPlayer","333");
    }

    public MyCustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.d("MyCustomVideoPlayer","222");
    }


    @Override
    public int getLayoutId() {
        // mIfCurrentIsFullscreen is true for the copy made when fullscreen starts, so that copy
        // inflates the landscape layout and the inline player inflates the normal one.
        return mIfCurrentIsFullscreen ? R.layout.video_custom_land_layout : R.layout.video_custom_normal_layout;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        Log.d("MyCustomVideoPlayer","init");
        // These lookups must come after super.init, which inflates the layout from getLayoutId.
        // Any id absent from that layout leaves its field null.
        likeButton = findViewById(R.id.like);
        shareButton = findViewById(R.id.share);
        videoRootLayout = findViewById(R.id.video_root_layout);

        // initClickListener also attaches the share listener, and it is only called from here, so
        // a layout without the like button gets no share click either.
        if(likeButton!=null){
            // The flag is one global key, so every player instance shows the same like state.
            if(MMKV.defaultMMKV().getBoolean("like",false)){
                likeButton.setImageResource(R.drawable.video_zan);
            }else{
                likeButton.setImageResource(R.drawable.video_zanzan);
            }
            /**初始化组件点击事件**/
            initClickListener();
        }
    }

    private void initClickListener() {
        /**点赞**/
        if(likeButton!=null){
            likeButton.setOnClickListener(view -> {
                // The stored flag is read at click time rather than cached. The icon flips to the
                // opposite state, the negated value is saved, and then EventShare(4) is posted.
                // For example, a stored false shows video_zan and stores true.
                boolean like = MMKV.defaultMMKV().getBoolean("like",false);
                if(!like){
                    likeButton.setImageResource(R.drawable.video_zan);
                }else{
                    likeButton.setImageResource(R.drawable.video_zanzan);
                }
                MMKV.defaultMMKV().putBoolean("like",!like);
                EventBus.getDefault().post(new EventShare(4));
            });
        }

        /**分享**/
        if(shareButton!=null){
            shareButton.setOnClickListener(view -> {
                /**分享弹窗配置项**/
                PopupBlurOption popupBlurOption = new PopupBlurOption()
                        .setBlurView(videoRootLayout);
                QuickPopupBuilder.with(getContext())
                        .contentView(R.layout.pop_share_layout_video)
                        .config(new QuickPopupConfig()
                                .gravity(Gravity.CENTER)
                                .withBlurOption(popupBlurOption)
                        .withClick(R.id.share_pyq_layout, view1 -> {
                            EventBus.getDefault().post(new EventShare(1));
                        }, true)
                        .withClick(R.id.share_qq_layout, view1 -> {
                            EventBus.getDefault().post(new EventShare(2));
                        }, true)
                        .withClick(R.id.share_wb_layout, view1 -> { }, true)
                ).show();
            });
        }
    }


    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Log.d("MyCustomVideoPlayer","startWindowFullscreen");
        // The base class builds and returns the fullscreen player, and only a non-null result is
        // configured further.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if(gsyBaseVideoPlayer!=null){
            StandardGSYVideoPlayer myCustomVideoPlayer = (StandardGSYVideoPlayer)gsyBaseVideoPlayer;
            myCustomVideoPlayer.setLockClickListener(mLockClickListener);
            myCustomVideoPlayer.setNeedLockFull(isNeedLockFull());
            // The copy is a separate view, so the progress drawable set on this player has to be
            // passed on to it here.
            initFullUI(myCustomVideoPlayer);
        }
        return gsyBaseVideoPlayer;
    }

    private void initFullUI(StandardGSYVideoPlayer myCustomVideoPlayer){
        if (mBottomProgressDrawable != null) {
            myCustomVideoPlayer.setBottomProgressBarDrawable(mBottomProgressDrawable);
        }
    }


    @Override
    public void setBottomProgressBarDrawable(Drawable bar) {
        // The drawable is kept even when the bar view is absent, so that initFullUI can hand it to
        // a fullscreen copy.
        mBottomProgressDrawable = bar;
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgressDrawable(mBottomProgressDrawable);
        }
    }

    public void setUrl(String title,String url){
        // The argument order differs from setUp, which takes the url first and the title last. The
        // middle true is passed as GSY's cache flag.
        setUp(url,true,title);
    }


}
