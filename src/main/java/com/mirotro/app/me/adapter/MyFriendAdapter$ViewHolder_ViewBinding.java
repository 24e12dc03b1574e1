/*
 * Connects a MyFriendAdapter.ViewHolder's avatar, name, remark and follow-icon fields to the views
 * with matching ids in its row, and disconnects them on unbind. The avatar must be a
 * CircleImageView and the follow icon an ImageView, or the lookup throws. unbind nulls the stored
 * target first, so calling it twice throws IllegalStateException.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFriendAdapter.ViewHolder target;

  @UiThread
  public MyFriendAdapter$ViewHolder_ViewBinding(MyFriendAdapter.ViewHolder target, View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'headImg'", CircleImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameText'", TextView.class);
    target.remarkText = Utils.findRequiredViewAsType(source, R.id.remar_text, "field 'remarkText'", TextView.class);
    target.floowImg = Utils.findRequiredViewAsType(source, R.id.floow_img, "field 'floowImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.nameText = null;
    target.remarkText = null;
    target.floowImg = null;
  }
}
