/*
 * ButterKnife binding for FlexView. The constructor finds the view with id
 * activity_flex_recyclerview in source and assigns it to recyclerView, failing if it is missing or
 * not a RecyclerView. unbind clears that field.
 */
package com.mirotro.app.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class FlexView_ViewBinding implements Unbinder {
  private FlexView target;

  @UiThread
  public FlexView_ViewBinding(FlexView target) {
    this(target, target);
  }

  @UiThread
  public FlexView_ViewBinding(FlexView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_flex_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlexView target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
