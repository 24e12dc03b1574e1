/*
 * Binds each view field of a comment-row holder to the child view with the matching id inside the
 * row, and clears those fields again on unbind. The constructor fills the fields, and unbind must
 * come after it. A second unbind throws instead of clearing twice.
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

public class CommentManagementAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  private CommentManagementAdapter.ViewHolder target;

  @UiThread
  public CommentManagementAdapter$ViewHolder_ViewBinding(CommentManagementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.commentImg = Utils.findRequiredViewAsType(source, R.id.comment_img, "field 'commentImg'", ImageView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'numText'", TextView.class);
    target.delTv = Utils.findRequiredViewAsType(source, R.id.del_tv, "field 'delTv'", TextView.class);
    target.replyText = Utils.findRequiredViewAsType(source, R.id.reply_text, "field 'replyText'", TextView.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'likeLayout'", LinearLayout.class);
    target.goodImg = Utils.findRequiredViewAsType(source, R.id.good_img, "field 'goodImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentManagementAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is read into a local and nulled before the holder's fields are cleared, so any
    // later call fails at the check above.
    this.target = null;

    target.userImg = null;
    target.nameText = null;
    target.timeText = null;
    target.commentImg = null;
    target.contentText = null;
    target.numText = null;
    target.delTv = null;
    target.replyText = null;
    target.likeLayout = null;
    target.goodImg = null;
  }
}
