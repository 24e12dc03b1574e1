/*
 * Binds the views of MyDynamicsActivity's layout into its fields and routes taps on the back area
 * to its OnclickBack method. The constructor does every lookup at once and fails if a required
 * view is absent or of the wrong type; unbind later clears every field and the listener, and may
 * run only once per binding.
 */
package com.mirotro.app.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mirotro.app.R;

public class MyDynamicsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MyDynamicsActivity target;

  private View view2131230823;

  @UiThread
  public MyDynamicsActivity_ViewBinding(MyDynamicsActivity target) {
    // With only an activity, the lookups search its window's decor view, which holds the whole
    // content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDynamicsActivity_ViewBinding(final MyDynamicsActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.userView = Utils.findRequiredViewAsType(source, R.id.recyclerview_user, "field 'userView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.networkView = Utils.findRequiredViewAsType(source, R.id.network_view, "field 'networkView'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnclickBack'");
    view2131230823 = view;
    // The debouncing listener filters rapid repeated taps, so they do not each reach OnclickBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDynamicsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.userView = null;
    target.tvTitle = null;
    target.emptyView = null;
    target.networkView = null;
    target.smartRefreshLayout = null;

    // Clearing the listener removes the view's path to the activity through the anonymous handler.
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
  }
}
