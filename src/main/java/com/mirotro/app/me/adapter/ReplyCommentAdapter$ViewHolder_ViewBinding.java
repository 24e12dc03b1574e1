/*
 * Wires the name, time and content text views of a reply row into ReplyCommentAdapter.ViewHolder
 * and sets them to null again on unbind. ButterKnife.bind in the holder's constructor finds this
 * class by the holder's binary name plus _ViewBinding. The target field lets unbind succeed only
 * once.
 */
package com.mirotro.app.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class ReplyCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReplyCommentAdapter.ViewHolder target;

  @UiThread
  public ReplyCommentAdapter$ViewHolder_ViewBinding(ReplyCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the row and be a TextView; otherwise Utils throws an error naming the
    // field.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyCommentAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.timeText = null;
    target.contentText = null;
  }
}
