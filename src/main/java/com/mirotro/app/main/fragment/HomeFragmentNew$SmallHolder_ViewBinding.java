/*
 * Fills a SmallHolder's icon, label and menu container fields from its item view, and clears them
 * on unbind, which works only once.
 */
package com.mirotro.app.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class HomeFragmentNew$SmallHolder_ViewBinding implements Unbinder {
  private HomeFragmentNew.SmallHolder target;

  @UiThread
  public HomeFragmentNew$SmallHolder_ViewBinding(HomeFragmentNew.SmallHolder target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mName'", TextView.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentNew.SmallHolder target = this.target;
    // The field is copied to a local and set to null before the views are cleared, so a second
    // unbind throws instead of running again, and the binding drops its reference to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mName = null;
    target.menuLayout = null;
  }
}
