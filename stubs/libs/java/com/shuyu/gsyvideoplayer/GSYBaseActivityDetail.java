/*
 * Stand-in for GSYVideoPlayer's GSYBaseActivityDetail: an activity with one detail player. The
 * subclass gives the player and its options; initVideoBuilderMode applies the options with this
 * activity as the callback and makes the fullscreen button open fullscreen (turned to landscape
 * when getDetailOrientationRotateAuto, except for a portrait video under setAutoFullWithSize,
 * and turned back on leaving). Back leaves fullscreen first; pause/resume/destroy pause, resume
 * and release the playback.
 */
package com.shuyu.gsyvideoplayer;

import android.content.pm.ActivityInfo;
import android.support.v7.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public abstract class GSYBaseActivityDetail<T extends GSYBaseVideoPlayer> extends AppCompatActivity implements VideoAllCallBack {

    private boolean mRotated;
    private int mOrientationBeforeFull;

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    public abstract void clickForFullScreen();

    /** Whether fullscreen turns the screen to landscape. */
    public abstract boolean getDetailOrientationRotateAuto();

    public void initVideo() {
        T player = getGSYVideoPlayer();
        if (player.getFullscreenButton() != null) {
            player.getFullscreenButton().setOnClickListener(v -> {
                showFull();
                clickForFullScreen();
            });
        }
    }

    public void initVideoBuilderMode() {
        initVideo();
        GSYVideoOptionBuilder builder = getGSYVideoOptionBuilder();
        if (builder != null) {
            builder.setVideoAllCallBack(this).build(getGSYVideoPlayer());
        }
    }

    public void showFull() {
        T player = getGSYVideoPlayer();
        if (getDetailOrientationRotateAuto() && !(player.isAutoFullWithSize() && player.isVerticalVideo())) {
            if (!mRotated) {
                mOrientationBeforeFull = getRequestedOrientation();
                mRotated = true;
            }
            // The screen turns only when fullscreen opens from the button. The library's detail
            // activity also turns with the device, through its OrientationUtils, which it enables
            // once playback is prepared.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        player.startWindowFullscreen(this, true, true);
    }

    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        T player = getGSYVideoPlayer();
        if (player != null) {
            player.getCurrentPlayer().onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        T player = getGSYVideoPlayer();
        if (player != null) {
            player.getCurrentPlayer().onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released whenever one exists. The library's activity releases it only
        // after onPrepared has marked playback as started.
        super.onDestroy();
        T player = getGSYVideoPlayer();
        if (player != null) {
            player.getCurrentPlayer().release();
        }
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onClickStop(String url, Object... objects) {
    }

    @Override
    public void onClickResume(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        if (mRotated) {
            mRotated = false;
            setRequestedOrientation(mOrientationBeforeFull);
        }
    }
}
