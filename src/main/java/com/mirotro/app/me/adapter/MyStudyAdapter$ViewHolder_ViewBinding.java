/*
 * Wires the seven view fields of a MyStudyAdapter.ViewHolder to views found by id in a study row,
 * and clears them on unbind. The constructor throws if any id is absent or of the wrong type.
 * unbind drops the holder reference first, so calling it twice throws IllegalStateException rather
 * than clearing again.
 */
package com.mirotro.app.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class MyStudyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value afterwards marks the bindings as released.
   */
  private MyStudyAdapter.ViewHolder target;

  @UiThread
  public MyStudyAdapter$ViewHolder_ViewBinding(MyStudyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'videoImg'", ImageView.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoName'", TextView.class);
    target.channelName = Utils.findRequiredViewAsType(source, R.id.channel_name, "field 'channelName'", TextView.class);
    // bixueImg and kaoshiImg are the badge images that MyStudyAdapter shows or hides for each
    // item.
    target.bixueImg = Utils.findRequiredViewAsType(source, R.id.bixue_img, "field 'bixueImg'", ImageView.class);
    target.kaoshiImg = Utils.findRequiredViewAsType(source, R.id.kaoshi_img, "field 'kaoshiImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStudyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeText = null;
    target.userImg = null;
    target.videoImg = null;
    target.videoName = null;
    target.channelName = null;
    target.bixueImg = null;
    target.kaoshiImg = null;
  }
}
