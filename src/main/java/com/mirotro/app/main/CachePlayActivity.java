/*
 * Shows a cached course item: it reads a PlayingCourwareBean from the launching intent, fills the
 * author or channel header, title, remark, stats line and tag chips, and hands the item to a
 * MyCustomVideoPlayer. It extends GSYBaseActivityDetail, which gets the player from
 * getGSYVideoPlayer and its options from getGSYVideoOptionBuilder. onCreate must inflate the
 * layout and bind views before playVideo touches them. Every step that reads the bean allows for
 * it being absent: playVideo returns early, and the option builder falls back to a null URL with
 * no cover.
 */
package com.mirotro.app.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.mirotro.app.R;
import com.mirotro.app.entity.TagItem;
import com.mirotro.app.main.data.PlayingCourwareBean;
import com.mirotro.app.utils.DateTimeUtils;
import com.mirotro.app.views.FlexView;
import com.mirotro.app.views.MyCustomVideoPlayer;
import com.mirotro.app.views.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

public class CachePlayActivity extends GSYBaseActivityDetail<MyCustomVideoPlayer> {

    @BindView(R.id.video_player)
    MyCustomVideoPlayer videoPlayer;
    @BindView(R.id.s_view)
    ObservableScrollView mScrollview;
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.channel_text)
    TextView channelText;
    @BindView(R.id.remark_text)
    TextView remarkText;
    @BindView(R.id.detail_text)
    TextView detailText;
    @BindView(R.id.title_remark_tv)
    TextView titleRemarkTv;
    @BindView(R.id.name_text)
    TextView nameTv;

    @BindView(R.id.activity_publish_video_flexView)
    FlexView<TagItem> mFlexView;

    /**
     * Item shown on this screen, taken from the "data" extra. It is null when the extra is
     * missing, and both playVideo and getGSYVideoOptionBuilder check for that.
     */
    private PlayingCourwareBean playingCourwareBean;
    private String videoUrl = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first because ButterKnife.bind looks up every @BindView id in it.
        setContentView(R.layout.video_play_activity);

        // Read before the player setup calls so that playVideo, and any later call to
        // getGSYVideoOptionBuilder, see the bean.
        playingCourwareBean = getIntent().getParcelableExtra("data");

        ButterKnife.bind(this);
        //隐藏状态栏和虚拟按键
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();

        initVideoBuilderMode();
        playVideo();

    }

    private void playVideo() {

        if (playingCourwareBean == null) {
            return;
        }

        int mediaType = playingCourwareBean.getMediaType();

        // mediaType 1 takes the header avatar, name and remark from the author fields. Any other
        // value, including 0, uses the channel fields.
        if (mediaType == 1) {
            Glide.with(this).load(playingCourwareBean.getAuthorImgUrl())
                    .placeholder(R.drawable.headimg_placeholder).into(userImg);
            channelText.setText(playingCourwareBean.getAuthorlName());
            titleRemarkTv.setText(playingCourwareBean.getAuthorRemark());
        } else {
            Glide.with(this).load(playingCourwareBean.getChannelIconUrl())
                    .placeholder(R.drawable.headimg_placeholder).into(userImg);
            channelText.setText(playingCourwareBean.getChannelName());
            titleRemarkTv.setText(playingCourwareBean.getChannelRemark());
        }

        nameTv.setText(playingCourwareBean.getName());
        remarkText.setText(playingCourwareBean.getRemark());
        // The stats line always uses the channel name, whatever the mediaType. For example,
        // channel "Math" with 12 views gives "Math  12次播放 " followed by the formatted create time.
        detailText.setText(playingCourwareBean.getChannelName() + "  " + playingCourwareBean.getViewedTimes() + "次播放" + " " +
                DateTimeUtils.formatDateXy(playingCourwareBean.getCreateTime(), this));

        List<String> tagList = playingCourwareBean.getTags();
        // A null or empty tag list leaves the flex view untouched. Otherwise each string becomes a
        // TagItem with its flag false, and the factory lambda gives FlexView a new FlexViewHolder
        // to bind each item.
        if (tagList != null && tagList.size() > 0) {
            List<TagItem> tagItemList = new ArrayList<>();
            for (int i = 0; i < tagList.size(); i++) {
                tagItemList.add(new TagItem(tagList.get(i), false));
            }
          mFlexView.setData(tagItemList, () -> new FlexViewHolder());
        }


        videoPlayer.setUrl(videoUrl, playingCourwareBean.getLocalPath());

        // A fresh ImageView serves as the cover. loadCover sets its placeholder at once and swaps
        // in the thumbnail when Glide finishes.
        ImageView imageView = new ImageView(this);
        loadCover(imageView, playingCourwareBean.getThumbnail());
        videoPlayer.setThumbImageView(imageView);


    }

    @OnClick(R.id.back_layout)
    void OnclickBack(View v) {
        finish();
    }

    @Override
    public MyCustomVideoPlayer getGSYVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {

        // With a bean, the builder carries the bean's remote URL and a cover view. Without one,
        // the same options are built with a null URL and no cover. The title is a single space in
        // both cases.
        if (playingCourwareBean != null) {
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
        } else {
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

    /**
     * The placeholder is set directly and also given to Glide, so the view shows the banner image
     * until the load completes. Using the application context ties the request to the app rather
     * than to this activity. frame(3000000) is Glide's frame time in microseconds, so a video URL
     * yields the frame about three seconds in.
     */
    private void loadCover(ImageView imageView, String url) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.home_banner);
        Glide.with(getApplicationContext()).setDefaultRequestOptions(
                new RequestOptions()
                        .frame(3000000)
                        .centerCrop()
                        .placeholder(R.drawable.home_banner))
                .load(url)
                .into(imageView);
    }

    @Override
    public void clickForFullScreen() {
    }


    /**
     * 是否启动旋转横屏，true表示启动
     */
    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    /**
     * Binds each TagItem into activity_video_flex_item as white text on the gradient background.
     * It is an inner class so it can use the activity's resources.
     */
    public class FlexViewHolder implements FlexView.FlexViewHolder<TagItem> {
        @Override
        public void onBind(BaseViewHolder holder, TagItem data) {
            TextView languageTv = holder.getView(R.id.activity_search_flex_item_tv);
            languageTv.setBackgroundResource(R.drawable.flex_gradient_bg);
            languageTv.setTextColor(getResources().getColor(R.color.white));
            languageTv.setText(data.getTagName());
        }

        @Override
        public int itemlayoutId() {
            return R.layout.activity_video_flex_item;
        }
    }


}
