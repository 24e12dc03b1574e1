/*
 * Connects a MyHistoryAdapter.ViewHolder's check icon, title, remaining-time text and thumbnail
 * fields to the views with matching ids in its row, and disconnects them on unbind. Each lookup
 * throws if its id is missing or the view has the wrong type. unbind clears the stored target
 * before the fields, so a second call throws IllegalStateException.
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

public class MyHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyHistoryAdapter.ViewHolder target;

  @UiThread
  public MyHistoryAdapter$ViewHolder_ViewBinding(MyHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkImg = Utils.findRequiredViewAsType(source, R.id.check_img, "field 'checkImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.video_time, "field 'timeTv'", TextView.class);
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'videoImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkImg = null;
    target.nameTv = null;
    target.timeTv = null;
    target.videoImg = null;
  }
}
