/*
 * Connects MoreCoursewareActivity's annotated fields to views looked up by id, and sends clicks on
 * the back layout to OnclickBack. The one-argument constructor searches the window's decor view.
 * Each lookup is required, so a missing view or a view of the wrong type fails at bind time.
 * unbind nulls the fields, removes the click listener, and may run only once.
 */
package com.mirotro.app.main;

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

public class MoreCoursewareActivity_ViewBinding implements Unbinder {
  private MoreCoursewareActivity target;

  /**
   * Kept only so unbind can remove the back layout's click listener.
   */
  private View view2131230823;

  @UiThread
  public MoreCoursewareActivity_ViewBinding(MoreCoursewareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreCoursewareActivity_ViewBinding(final MoreCoursewareActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.networkView = Utils.findRequiredViewAsType(source, R.id.network_view, "field 'networkView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnclickBack'");
    view2131230823 = view;
    // The debouncing listener lets one click through, then ignores further clicks until it
    // re-enables itself on the main thread.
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
    MoreCoursewareActivity target = this.target;
    // target is nulled first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.emptyView = null;
    target.networkView = null;
    target.mRecyclerView = null;
    target.titleText = null;

    // Removing the listener drops the anonymous listener, which holds the activity.
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
  }
}
