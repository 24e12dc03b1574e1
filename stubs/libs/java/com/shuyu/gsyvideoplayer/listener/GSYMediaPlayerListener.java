/*
 * Stand-in for GSYVideoPlayer's GSYMediaPlayerListener: what GSYVideoManager tells the player view
 * that currently owns the media player.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {

    void onPrepared();

    void onAutoCompletion();

    void onError(int what, int extra);
}
