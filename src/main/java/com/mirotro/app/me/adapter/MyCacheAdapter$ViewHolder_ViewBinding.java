/*
 * Looks up the five views of a cached-video row (check icon, title, time, counts and thumbnail) by
 * id and stores them in MyCacheAdapter.ViewHolder. unbind nulls them again. The constructor must
 * run before the holder's fields are read. unbind works only once, since it clears target first
 * and a second call throws.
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

public class MyCacheAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCacheAdapter.ViewHolder target;

  @UiThread
  public MyCacheAdapter$ViewHolder_ViewBinding(MyCacheAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message.
    target.checkImg = Utils.findRequiredViewAsType(source, R.id.check_img, "field 'checkImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViews'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fields can be cleared after target itself is nulled.
    MyCacheAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkImg = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvViews = null;
    target.ivIcon = null;
  }
}
