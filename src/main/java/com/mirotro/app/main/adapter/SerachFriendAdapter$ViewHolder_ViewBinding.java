/*
 * Binds the four view fields of SerachFriendAdapter.ViewHolder, including a CircleImageView
 * avatar, to children of a user row, and clears them in unbind. A lookup throws when an id is
 * missing or has the wrong class. unbind nulls target before the fields, so calling it twice
 * throws IllegalStateException.
 */
package com.mirotro.app.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SerachFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SerachFriendAdapter.ViewHolder target;

  @UiThread
  public SerachFriendAdapter$ViewHolder_ViewBinding(SerachFriendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The cast is to CircleImageView, so the view under img_head must be that class. A plain
    // ImageView there makes binding fail.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'headImg'", CircleImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameText'", TextView.class);
    target.remarkText = Utils.findRequiredViewAsType(source, R.id.remar_text, "field 'remarkText'", TextView.class);
    target.floowImg = Utils.findRequiredViewAsType(source, R.id.floow_img, "field 'floowImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerachFriendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.nameText = null;
    target.remarkText = null;
    target.floowImg = null;
  }
}
