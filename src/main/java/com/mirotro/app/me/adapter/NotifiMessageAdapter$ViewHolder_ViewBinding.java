/*
 * Looks up the six views of one notification-message row by id in the row's root and stores them
 * on a NotifiMessageAdapter.ViewHolder, and unbind nulls them again. Construction must come before
 * unbind, and unbind works only once.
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

public class NotifiMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotifiMessageAdapter.ViewHolder target;

  @UiThread
  public NotifiMessageAdapter$ViewHolder_ViewBinding(NotifiMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if notifi_message_adapter lacks the id or holds a view
    // of another type there.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.readImg = Utils.findRequiredViewAsType(source, R.id.read_img, "field 'readImg'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.delImg = Utils.findRequiredViewAsType(source, R.id.del_img, "field 'delImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifiMessageAdapter.ViewHolder target = this.target;
    // A second call throws because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
    target.nameText = null;
    target.readImg = null;
    target.timeText = null;
    target.contentText = null;
    target.delImg = null;
  }
}
