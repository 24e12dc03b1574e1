/*
 * Connects a VideoDetailAdapter.ViewHolder to its row views. The constructor looks up one image
 * view and three text views by id in the source view and stores them in the holder, and unbind
 * clears them again. unbind must come after construction and can run only once.
 */
package com.mirotro.app.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class VideoDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoDetailAdapter.ViewHolder target;

  @UiThread
  public VideoDetailAdapter$ViewHolder_ViewBinding(VideoDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming videoImg if video_img is absent from source or is not an
    // ImageView.
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'videoImg'", ImageView.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoName'", TextView.class);
    target.detailText = Utils.findRequiredViewAsType(source, R.id.detail_text, "field 'detailText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailAdapter.ViewHolder target = this.target;
    // The first unbind set target to null, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoImg = null;
    target.videoName = null;
    target.detailText = null;
    target.timeText = null;
  }
}
