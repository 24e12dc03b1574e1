/*
 * Connects the views of a VideoMainAdapter.ViewHolder to its annotated fields: the constructor
 * looks up each id inside the row view and assigns the cast result, and unbind sets every one of
 * those fields back to null. Lookups use ButterKnife's required-view helper, which fails with the
 * quoted field name when an id is missing or the view has another type. The stored target
 * reference doubles as the bound flag, so each binding can be unbound only once.
 */
package com.mirotro.app.video.adpater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class VideoMainAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind reads and clears it.
   */
  private VideoMainAdapter.ViewHolder target;

  @UiThread
  public VideoMainAdapter$ViewHolder_ViewBinding(VideoMainAdapter.ViewHolder target, View source) {
    // Kept so unbind can later reach the same holder it filled.
    this.target = target;

    // Each lookup searches only within source, the row view handed to ButterKnife by the
    // ViewHolder constructor, and each field name string is used only in the error message.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameText'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'headImg'", ImageView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.channelName = Utils.findRequiredViewAsType(source, R.id.channel_name, "field 'channelName'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'videoImg'", ImageView.class);
    target.remarkText = Utils.findRequiredViewAsType(source, R.id.remark_text, "field 'remarkText'", TextView.class);
    target.likeText = Utils.findRequiredViewAsType(source, R.id.like_text, "field 'likeText'", TextView.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'commentText'", TextView.class);
    target.sharetText = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'sharetText'", TextView.class);
    target.likeImg = Utils.findRequiredViewAsType(source, R.id.like_img, "field 'likeImg'", ImageView.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'likeLayout'", LinearLayout.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    target.bixueImg = Utils.findRequiredViewAsType(source, R.id.bixue_img, "field 'bixueImg'", ImageView.class);
    target.kaoshiImg = Utils.findRequiredViewAsType(source, R.id.kaoshi_img, "field 'kaoshiImg'", ImageView.class);
  }

  /**
   * Subclasses that override unbind must call this method so the holder's fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoMainAdapter.ViewHolder target = this.target;
    // A second call throws instead of doing nothing, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the state check above trips on any repeated call.
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.nameText = null;
    target.headImg = null;
    target.commentLayout = null;
    target.channelName = null;
    target.contentText = null;
    target.timeText = null;
    target.videoImg = null;
    target.remarkText = null;
    target.likeText = null;
    target.commentText = null;
    target.sharetText = null;
    target.likeImg = null;
    target.likeLayout = null;
    target.shareLayout = null;
    target.bixueImg = null;
    target.kaoshiImg = null;
  }
}
