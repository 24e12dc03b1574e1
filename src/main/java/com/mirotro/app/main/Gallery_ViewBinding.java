/*
 * Wires Gallery's layout view into its field. The constructor looks the pager up by id under a
 * source view and fails if it is missing or has the wrong type. unbind clears the field and may be
 * called only once.
 */
package com.mirotro.app.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class Gallery_ViewBinding implements Unbinder {
  private Gallery target;

  @UiThread
  public Gallery_ViewBinding(Gallery target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Gallery_ViewBinding(Gallery target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Gallery target = this.target;
    // A second call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
