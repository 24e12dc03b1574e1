package com.mirotro.app.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;

/**
 * Binds ChannelFragment's channel list from its inflated layout, and clears it in unbind().
 */
public class ChannelFragment_ViewBinding implements Unbinder {
  private ChannelFragment target;

  @UiThread
  public ChannelFragment_ViewBinding(ChannelFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelFragment target = this.target;
    // Unbinding twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
