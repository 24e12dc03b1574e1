/*
 * Binds the name text and item container of a channel popup row into its view holder, and clears
 * both fields on unbind, which throws if called twice.
 */
package com.mirotro.app.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class ChanelPopupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChanelPopupAdapter.ViewHolder target;

  @UiThread
  public ChanelPopupAdapter$ViewHolder_ViewBinding(ChanelPopupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the row layout.
    target.textType = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'textType'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChanelPopupAdapter.ViewHolder target = this.target;
    // Nulling target before the fields are cleared makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textType = null;
    target.itemLayout = null;
  }
}
