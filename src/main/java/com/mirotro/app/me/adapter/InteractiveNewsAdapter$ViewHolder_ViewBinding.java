/*
 * Looks up the nine child views of an interaction-news row by id and stores each one in the
 * matching field of InteractiveNewsAdapter.ViewHolder. unbind clears those fields again. The
 * constructor must run before the holder's fields are read. unbind works only once, because it
 * nulls target first and a second call then throws.
 */
package com.mirotro.app.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class InteractiveNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a repeated unbind is detected.
   */
  private InteractiveNewsAdapter.ViewHolder target;

  @UiThread
  public InteractiveNewsAdapter$ViewHolder_ViewBinding(InteractiveNewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the inflated row lacks the id or holds a view of another class; the
    // quoted field name appears in that error.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.remarkText = Utils.findRequiredViewAsType(source, R.id.remark_text, "field 'remarkText'", TextView.class);
    target.replyText = Utils.findRequiredViewAsType(source, R.id.reply_text, "field 'replyText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'typeText'", TextView.class);
    target.videoNameText = Utils.findRequiredViewAsType(source, R.id.video_name_text, "field 'videoNameText'", TextView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", LinearLayout.class);
    target.floowImg = Utils.findRequiredViewAsType(source, R.id.floow_img, "field 'floowImg'", ImageView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractiveNewsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later unbind call fails at the null check above instead of
    // clearing twice.
    this.target = null;

    // Dropping these references stops the holder from keeping the row's views reachable after
    // unbinding.
    target.userImg = null;
    target.nameText = null;
    target.remarkText = null;
    target.replyText = null;
    target.typeText = null;
    target.videoNameText = null;
    target.videoLayout = null;
    target.floowImg = null;
    target.topLayout = null;
  }
}
