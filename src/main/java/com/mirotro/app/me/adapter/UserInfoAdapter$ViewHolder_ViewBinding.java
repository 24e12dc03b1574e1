/*
 * Fills UserInfoAdapter.ViewHolder's two widget fields from an inflated user row and clears them
 * again. ButterKnife.bind in the holder's constructor reaches this constructor. unbind nulls both
 * fields and throws if it is called a second time.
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

public class UserInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserInfoAdapter.ViewHolder target;

  @UiThread
  public UserInfoAdapter$ViewHolder_ViewBinding(UserInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if text_name or user_img is missing from the row or is of another widget type.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameText'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.userImg = null;
  }
}
