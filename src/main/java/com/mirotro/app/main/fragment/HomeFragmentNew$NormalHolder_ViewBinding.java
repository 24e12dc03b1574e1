/*
 * Attaches a NormalHolder's three view fields to the views with matching ids inside its item view,
 * and detaches them again. The constructor fills the fields from source, and unbind clears them
 * and may run only once.
 */
package com.mirotro.app.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class HomeFragmentNew$NormalHolder_ViewBinding implements Unbinder {
  private HomeFragmentNew.NormalHolder target;

  @UiThread
  public HomeFragmentNew$NormalHolder_ViewBinding(HomeFragmentNew.NormalHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type, and the
    // message names the field.
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.more_img, "field 'imageView'", ImageView.class);
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentNew.NormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.imageView = null;
    target.typeImg = null;
  }
}
