/*
 * Copies each view of one video-list row into the matching fields of a MyVideoAdapter.ViewHolder,
 * looking each one up by id in the row's root view, and nulls them all again in unbind. The
 * constructor must run before unbind, and unbind can succeed only once per instance.
 */
package com.mirotro.app.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shehuan.niv.NiceImageView;
import com.mirotro.app.R;

public class MyVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding filled; unbind sets it to null so that a second unbind can be
   * detected.
   */
  private MyVideoAdapter.ViewHolder target;

  @UiThread
  public MyVideoAdapter$ViewHolder_ViewBinding(MyVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view there is not of the given class. A layout change that drops or retypes any of these ids
    // therefore breaks row creation.
    target.videoNameText = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoNameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.conmentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'conmentText'", TextView.class);
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'videoImg'", NiceImageView.class);
    target.imageType1 = Utils.findRequiredViewAsType(source, R.id.image_type_1, "field 'imageType1'", ImageView.class);
    target.imageType2 = Utils.findRequiredViewAsType(source, R.id.image_type_2, "field 'imageType2'", ImageView.class);
    target.feedBackText = Utils.findRequiredViewAsType(source, R.id.feed_back_text, "field 'feedBackText'", TextView.class);
    target.totalText = Utils.findRequiredViewAsType(source, R.id.total_text, "field 'totalText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoNameText = null;
    target.timeText = null;
    target.conmentText = null;
    target.videoImg = null;
    target.imageType1 = null;
    target.imageType2 = null;
    target.feedBackText = null;
    target.totalText = null;
  }
}
