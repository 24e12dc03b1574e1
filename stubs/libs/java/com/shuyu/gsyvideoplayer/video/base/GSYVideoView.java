/*
 * Stand-in for GSYVideoPlayer's GSYVideoView: the playing part of a player view. It inflates the
 * layout of getLayoutId(), puts a TextureView into `surface_container` for the picture, and plays
 * through GSYVideoManager's MediaPlayer: setUp(url, cache, title) then startPlayLogic() prepares
 * and starts; the play state (mCurrentState) follows, and the controls are left to
 * setStateAndUi of the subclass. (No cache: cacheWithPlay is kept but the url is streamed.)
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mirotro.app.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class GSYVideoView extends FrameLayout implements GSYMediaPlayerListener, TextureView.SurfaceTextureListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    // No field initializers here or in subclasses: init() runs from the constructor, before them.
    protected int mCurrentState;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mPauseBeforePrepared;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected VideoAllCallBack mVideoAllCallBack;
    protected ViewGroup mTextureViewGroup;
    protected TextureView mTextureView;
    protected Surface mSurface;

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The player's layout; mIfCurrentIsFullscreen is already set when it is asked. */
    public abstract int getLayoutId();

    /** Shows state (mCurrentState is set to it first) on the controls. */
    protected abstract void setStateAndUi(int state);

    protected void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        mTextureViewGroup = findViewById(R.id.surface_container);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        ViewGroup host = mTextureViewGroup != null ? mTextureViewGroup : this;
        host.addView(mTextureView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Sets what to play; stops what this player was playing and shows the start state. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().releaseMediaPlayer();
        }
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mPauseBeforePrepared = false;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            setStateAndUi(CURRENT_STATE_ERROR);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
            }
            return;
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        mPauseBeforePrepared = false;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        GSYVideoManager.instance().prepare(getContext(), mUrl, this, mSurface);
    }

    /** The start button: play from the start, pause or resume depending on the state. */
    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
            case CURRENT_STATE_AUTO_COMPLETE:
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
                }
                startPlayLogic();
                break;
            case CURRENT_STATE_PLAYING:
                GSYVideoManager.instance().pause();
                setStateAndUi(CURRENT_STATE_PAUSE);
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
                }
                break;
            case CURRENT_STATE_PAUSE:
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
                }
                GSYVideoManager.instance().start();
                setStateAndUi(CURRENT_STATE_PLAYING);
                break;
            default:
                break;
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        } else if (mCurrentState == CURRENT_STATE_PLAYING && isCurrentMediaListener()) {
            GSYVideoManager.instance().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        mPauseBeforePrepared = false;
        if (mCurrentState == CURRENT_STATE_PAUSE && isCurrentMediaListener()) {
            GSYVideoManager.instance().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops and frees the media if this player owns it. */
    public void release() {
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().releaseMediaPlayer();
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
    }

    /** Position in ms while playing or paused, else 0. */
    public int getCurrentPositionWhenPlaying() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            return GSYVideoManager.instance().getCurrentPosition();
        }
        return 0;
    }

    /** Length in ms once prepared, else 0. */
    public int getDuration() {
        return GSYVideoManager.instance().getDuration();
    }

    public boolean isVerticalVideo() {
        return GSYVideoManager.instance().getVideoHeight() > GSYVideoManager.instance().getVideoWidth();
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    protected boolean isCurrentMediaListener() {
        return GSYVideoManager.instance().listener() == this;
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        if (mPauseBeforePrepared) {
            mPauseBeforePrepared = false;
            setStateAndUi(CURRENT_STATE_PAUSE);
        } else {
            GSYVideoManager.instance().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    @Override
    public void onError(int what, int extra) {
        GSYVideoManager.instance().releaseMediaPlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().setDisplay(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        // the picture follows the view's size by itself
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().setDisplay(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // nothing to do per frame
    }
}
