/*
 * Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer: the controls of a player view, found by GSY's
 * standard ids in its layout (start, title, back, fullscreen, progress, current, total,
 * layout_top, layout_bottom, bottom_progressbar, thumb, lock_screen, loading, surface_container;
 * any may be missing), and the fullscreen mode: startWindowFullscreen adds a second player of
 * the same class, built with the fullscreen flag, over the activity's decor view and hands the
 * playback to it; onBackFullscreen (its back or fullscreen button, or
 * GSYVideoManager.backFromWindowFull) removes it and hands the playback back.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mirotro.app.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;

import java.util.Locale;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {

    private static final String TAG = "GSYBaseVideoPlayer";
    private static final int PROGRESS_INTERVAL_MS = 500;

    protected View mStartButton;
    protected View mBackButton;
    protected TextView mTitleTextView;
    protected ImageView mFullscreenButton;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected View mTopContainer;
    protected View mBottomContainer;
    protected ProgressBar mBottomProgressBar;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;
    protected ImageView mLockScreen;
    protected View mLoadingProgressBar;

    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;
    protected LockClickListener mLockClickListener;
    protected boolean mAutoFullWithSize;

    /** On a fullscreen player: the player it was opened from, and the bars it hid. */
    protected GSYBaseVideoPlayer mOriginPlayer;
    private boolean mHidActionBar;
    private boolean mHidStatusBar;

    private boolean mTouchingProgress;
    private Handler mHandler;
    private Runnable mProgressTask;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mStartButton = findViewById(R.id.start);
        mBackButton = findViewById(R.id.back);
        mTitleTextView = findViewById(R.id.title);
        mFullscreenButton = findViewById(R.id.fullscreen);
        mProgressBar = findViewById(R.id.progress);
        mCurrentTimeTextView = findViewById(R.id.current);
        mTotalTimeTextView = findViewById(R.id.total);
        mTopContainer = findViewById(R.id.layout_top);
        mBottomContainer = findViewById(R.id.layout_bottom);
        mBottomProgressBar = findViewById(R.id.bottom_progressbar);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        mLockScreen = findViewById(R.id.lock_screen);
        mLoadingProgressBar = findViewById(R.id.loading);

        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(v -> {
                if (mCurrentState == CURRENT_STATE_NORMAL) {
                    clickStartIcon();
                } else {
                    toggleControls();
                }
            });
        }
        (mTextureViewGroup != null ? mTextureViewGroup : this).setOnClickListener(v -> toggleControls());
        if (mLockScreen != null) {
            mLockScreen.setOnClickListener(v -> {
                mLockCurScreen = !mLockCurScreen;
                updateUi();
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, mLockCurScreen);
                }
            });
        }
        if (mIfCurrentIsFullscreen) {
            if (mBackButton != null) {
                mBackButton.setOnClickListener(v -> onBackFullscreen());
            }
            if (mFullscreenButton != null) {
                mFullscreenButton.setOnClickListener(v -> onBackFullscreen());
            }
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser && mCurrentTimeTextView != null) {
                        mCurrentTimeTextView.setText(formatTime(progress * getDuration() / 100));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    mTouchingProgress = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    mTouchingProgress = false;
                    if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                        GSYVideoManager.instance().seekTo(seekBar.getProgress() * getDuration() / 100);
                    }
                }
            });
        }
        updateUi();
    }

    @Override
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        updateUi();
    }

    /** Brings every control in line with mCurrentState, the fullscreen flag and the lock. */
    protected void updateUi() {
        int state = mCurrentState;
        boolean playing = state == CURRENT_STATE_PLAYING;
        setVisible(mStartButton, state != CURRENT_STATE_PREPAREING && !mLockCurScreen);
        // The start button gets the platform's play and pause icons here, while GSYVideoPlayer's
        // standard player draws its own play view or its own drawables for these states.
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(playing
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
        setVisible(mLoadingProgressBar, state == CURRENT_STATE_PREPAREING);
        setVisible(mThumbImageViewLayout, state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_PREPAREING
                || state == CURRENT_STATE_AUTO_COMPLETE || state == CURRENT_STATE_ERROR);
        setVisible(mBackButton, mIfCurrentIsFullscreen);
        setVisible(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull);
        if (mLockScreen != null) {
            // The lock button shows the platform's lock icons here, where GSYVideoPlayer uses its
            // own lock and unlock drawables.
            mLockScreen.setImageResource(mLockCurScreen
                    ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
        }
        if (mLockCurScreen) {
            setVisible(mTopContainer, false);
            setVisible(mBottomContainer, false);
        }
        if (mTitleTextView != null) {
            mTitleTextView.setText(mTitle);
        }
        if (state == CURRENT_STATE_NORMAL) {
            showProgress(0, 0);
        }
        if (playing) {
            startProgressTimer();
        } else {
            cancelProgressTimer();
            if (state == CURRENT_STATE_PAUSE || state == CURRENT_STATE_AUTO_COMPLETE) {
                int duration = getDuration();
                showProgress(state == CURRENT_STATE_PAUSE ? GSYVideoManager.instance().getCurrentPosition() : duration, duration);
            }
        }
        setVisible(mBottomProgressBar, mBottomContainer == null || mBottomContainer.getVisibility() != VISIBLE);
    }

    /** A tap on the picture shows or hides the top and bottom bars (only the lock button when locked). */
    protected void toggleControls() {
        if (mLockCurScreen) {
            if (mLockScreen != null && mIfCurrentIsFullscreen && mNeedLockFull) {
                setVisible(mLockScreen, mLockScreen.getVisibility() != VISIBLE);
            }
            return;
        }
        View bar = mBottomContainer != null ? mBottomContainer : mTopContainer;
        boolean show = bar == null || bar.getVisibility() != VISIBLE;
        setVisible(mTopContainer, show);
        setVisible(mBottomContainer, show);
        setVisible(mBottomProgressBar, !show);
    }

    private void startProgressTimer() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
            mProgressTask = new Runnable() {
                @Override
                public void run() {
                    if (mCurrentState == CURRENT_STATE_PLAYING) {
                        showProgress(GSYVideoManager.instance().getCurrentPosition(), getDuration());
                        mHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
                    }
                }
            };
        }
        mHandler.removeCallbacks(mProgressTask);
        mHandler.post(mProgressTask);
    }

    private void cancelProgressTimer() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mProgressTask);
        }
    }

    private void showProgress(int position, int duration) {
        int percent = duration > 0 ? (int) (position * 100L / duration) : 0;
        if (mProgressBar != null && !mTouchingProgress) {
            mProgressBar.setProgress(percent);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(percent);
        }
        if (mCurrentTimeTextView != null && !mTouchingProgress) {
            mCurrentTimeTextView.setText(formatTime(position));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(formatTime(duration));
        }
    }

    private static String formatTime(int ms) {
        int seconds = Math.max(ms, 0) / 1000;
        int hours = seconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /** Shows view (a new one each call: a view has one parent) as the cover in the `thumb` layout. */
    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null) {
            mThumbImageView = view;
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
        updateUi();
    }

    public boolean isNeedLockFull() {
        return mNeedLockFull;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    /** Fullscreen keeps portrait for a portrait video (read by GSYBaseActivityDetail). */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public boolean isAutoFullWithSize() {
        return mAutoFullWithSize;
    }

    /**
     * Opens a fullscreen copy of this player (same class, (Context, Boolean) constructor) over the
     * activity, hiding the action bar and the status bar if asked, and moves the playback to it.
     *
     * @return the fullscreen player, or null when it cannot be made
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The screen orientation stays as it is in this stub. GSYVideoPlayer's own
        // startWindowFullscreen also turns the activity to landscape, unless auto-full-with-size
        // is on and the video is portrait.
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return null;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View old = decor.findViewById(R.id.full_id);
        if (old != null) {
            decor.removeView(old);
        }
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, Boolean.TRUE);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, getClass().getName() + " needs a (Context, Boolean) constructor for fullscreen", e);
            return null;
        }
        full.setId(R.id.full_id);
        full.setBackgroundColor(Color.BLACK);
        full.mOriginPlayer = this;
        full.mUrl = mUrl;
        full.mTitle = mTitle;
        full.mCache = mCache;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.mNeedLockFull = mNeedLockFull;
        full.mLockClickListener = mLockClickListener;
        full.mAutoFullWithSize = mAutoFullWithSize;
        full.mPauseBeforePrepared = mPauseBeforePrepared;
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null && bar.isShowing()) {
                bar.hide();
                full.mHidActionBar = true;
            }
        }
        if (statusBar && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            full.mHidStatusBar = true;
        }
        decor.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        cancelProgressTimer();
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().setListener(full, full.mSurface);
        }
        full.setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /** Leaves fullscreen, called on either the fullscreen player or the one it came from. */
    public void onBackFullscreen() {
        if (mOriginPlayer != null) {
            mOriginPlayer.clearFullscreenLayout();
        } else {
            clearFullscreenLayout();
        }
    }

    protected void clearFullscreenLayout() {
        GSYBaseVideoPlayer full = getFullWindowPlayer();
        if (full == null) {
            return;
        }
        full.cancelProgressTimer();
        ((ViewGroup) full.getParent()).removeView(full);
        Activity activity = scanForActivity(getContext());
        if (activity != null) {
            if (full.mHidActionBar && activity instanceof AppCompatActivity
                    && ((AppCompatActivity) activity).getSupportActionBar() != null) {
                ((AppCompatActivity) activity).getSupportActionBar().show();
            }
            if (full.mHidStatusBar) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        mPauseBeforePrepared = full.mPauseBeforePrepared;
        if (GSYVideoManager.instance().listener() == full) {
            GSYVideoManager.instance().setListener(this, mSurface);
        }
        setStateAndUi(full.mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    /** The fullscreen player shown over this player's activity, or null. */
    public GSYBaseVideoPlayer getFullWindowPlayer() {
        Activity activity = scanForActivity(getContext());
        if (activity == null) {
            return null;
        }
        View full = activity.getWindow().getDecorView().findViewById(R.id.full_id);
        return full instanceof GSYBaseVideoPlayer ? (GSYBaseVideoPlayer) full : null;
    }

    /** The player on screen: the fullscreen one while it is open, else this. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        GSYBaseVideoPlayer full = getFullWindowPlayer();
        return full != null ? full : this;
    }

    private static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
