/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager: the one android.media.MediaPlayer of the app,
 * driven by the player view that owns it (its listener) and drawing on that view's surface; a
 * fullscreen player takes it over and hands it back. backFromWindowFull closes the fullscreen
 * player of an activity.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.mirotro.app.R;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {

    private static final String TAG = "GSYVideoManager";

    private static GSYVideoManager sInstance;

    private MediaPlayer mMediaPlayer;
    private boolean mPrepared;
    private GSYMediaPlayerListener mListener;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /**
     * Leaves the fullscreen player shown over this activity, if any.
     *
     * @return true when there was one (the back key is used up)
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return false;
        }
        View full = activity.getWindow().getDecorView().findViewById(R.id.full_id);
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).onBackFullscreen();
            return true;
        }
        return false;
    }

    /** Releases the current media and prepares url for listener; errors go to listener.onError. */
    public void prepare(Context context, String url, GSYMediaPlayerListener listener, Surface surface) {
        releaseMediaPlayer();
        mListener = listener;
        // A plain Android MediaPlayer plays the media here, whereas the library by default plays
        // through ijkplayer. This prepare also takes no cache setting, so the url is always
        // streamed.
        MediaPlayer mp = new MediaPlayer();
        mMediaPlayer = mp;
        mp.setOnPreparedListener(p -> {
            if (p == mMediaPlayer) {
                mPrepared = true;
                if (mListener != null) {
                    mListener.onPrepared();
                }
            }
        });
        mp.setOnCompletionListener(p -> {
            if (p == mMediaPlayer && mListener != null) {
                mListener.onAutoCompletion();
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (p == mMediaPlayer && mListener != null) {
                mListener.onError(what, extra);
            }
            return true;
        });
        try {
            mp.setDataSource(context.getApplicationContext(), Uri.parse(url));
            if (surface != null) {
                mp.setSurface(surface);
            }
            mp.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + url, e);
            listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public GSYMediaPlayerListener listener() {
        return mListener;
    }

    /** Hands the media over to another player view, showing it on that view's surface. */
    public void setListener(GSYMediaPlayerListener listener, Surface surface) {
        mListener = listener;
        setDisplay(surface);
    }

    public void setDisplay(Surface surface) {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.setSurface(surface);
            } catch (IllegalStateException e) {
                Log.w(TAG, "setSurface", e);
            }
        }
    }

    public void start() {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.start();
        }
    }

    public void pause() {
        if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public void seekTo(int msec) {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.seekTo(msec);
        }
    }

    public int getCurrentPosition() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getDuration() : 0;
    }

    public int getVideoWidth() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getVideoHeight() : 0;
    }

    public void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
        mListener = null;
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
