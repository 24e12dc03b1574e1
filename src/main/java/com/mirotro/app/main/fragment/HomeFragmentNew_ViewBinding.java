/*
 * Binds HomeFragmentNew's list and title bar into its fields, and routes clicks on the history
 * icon and the search field to onHistory and OnClickSerach; unbind clears the fields and both
 * listeners.
 */
package com.mirotro.app.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class HomeFragmentNew_ViewBinding implements Unbinder {
  private HomeFragmentNew target;

  private View historyView;

  private View searchView;

  @UiThread
  public HomeFragmentNew_ViewBinding(final HomeFragmentNew target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleContainer'", RelativeLayout.class);
    // Only a click handler is attached to this id, so no field of the target keeps the view;
    // historyView holds it for unbind.
    view = Utils.findRequiredView(source, R.id.app_fragment_home_history_iv, "method 'onHistory'");
    historyView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run, so a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.serch_edit, "method 'OnClickSerach'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on here, while onHistory takes no argument.
        target.OnClickSerach(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentNew target = this.target;
    // Calling unbind twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleContainer = null;

    historyView.setOnClickListener(null);
    historyView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
