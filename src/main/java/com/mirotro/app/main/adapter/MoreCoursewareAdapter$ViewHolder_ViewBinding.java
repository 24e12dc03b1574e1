/*
 * Binds the nine view fields of MoreCoursewareAdapter.ViewHolder to children of an inflated row,
 * and clears them again in unbind. The constructor finds each id in the source view and casts it
 * to the field's type. It throws if a view is missing or has the wrong class. unbind nulls the
 * same fields and works only once, because a second call finds target already cleared and throws
 * IllegalStateException.
 */
package com.mirotro.app.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class MoreCoursewareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreCoursewareAdapter.ViewHolder target;

  @UiThread
  public MoreCoursewareAdapter$ViewHolder_ViewBinding(MoreCoursewareAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field in the failure message. For example, a layout without all_layout
    // fails with a message naming field 'allLayout'.
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'allLayout'", LinearLayout.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'userLayout'", LinearLayout.class);
    target.channelName = Utils.findRequiredViewAsType(source, R.id.channel_name, "field 'channelName'", TextView.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoName'", TextView.class);
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'videoImg'", ImageView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'headImg'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.bixueImg = Utils.findRequiredViewAsType(source, R.id.bixue_img, "field 'bixueImg'", ImageView.class);
    target.kaoshiImg = Utils.findRequiredViewAsType(source, R.id.kaoshi_img, "field 'kaoshiImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreCoursewareAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind call fail the null check
    // above.
    this.target = null;

    target.allLayout = null;
    target.userLayout = null;
    target.channelName = null;
    target.videoName = null;
    target.videoImg = null;
    target.headImg = null;
    target.timeText = null;
    target.bixueImg = null;
    target.kaoshiImg = null;
  }
}
