/*
 * Binds the eight views of a comment row into the comment view holder: avatar, author name, like
 * count and icon, like area, content, reply action and reply count. Construction throws
 * IllegalStateException naming the field if any id is missing from the row. Unbind nulls all eight
 * fields and throws if the binding was already cleared.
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

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.ViewHolder target;

  @UiThread
  public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups run against source, the inflated row passed to the holder, not the whole screen.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.likeText = Utils.findRequiredViewAsType(source, R.id.like_text, "field 'likeText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.rReplyText = Utils.findRequiredViewAsType(source, R.id.r_reply_text, "field 'rReplyText'", TextView.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'likeLayout'", LinearLayout.class);
    target.likeImg = Utils.findRequiredViewAsType(source, R.id.like_img, "field 'likeImg'", ImageView.class);
    target.numReplyTv = Utils.findRequiredViewAsType(source, R.id.r_reply_num, "field 'numReplyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first lets the check reject any second
    // unbind.
    CommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
    target.nameText = null;
    target.likeText = null;
    target.contentText = null;
    target.rReplyText = null;
    target.likeLayout = null;
    target.likeImg = null;
    target.numReplyTv = null;
  }
}
