/*
 * Connects a MyIntegralActivity to its layout. The constructor finds the list, the three summary
 * text views, the network and empty views and the refresh layout by id and stores them in the
 * activity. It then puts debounced click listeners on the back and right areas that call
 * OnclickBack and OnclickRight. unbind clears those fields and listeners and may run only once.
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

public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View backLayoutView;
  private View rightLayoutView;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // Searches from the decor view, so any view in the activity's window can be matched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.currentText = Utils.findRequiredViewAsType(source, R.id.current_text, "field 'currentText'", TextView.class);
    target.totalText = Utils.findRequiredViewAsType(source, R.id.total_text, "field 'totalText'", TextView.class);
    // The id expend_text and the field expandText are matched only here, so renaming either one
    // needs this line changed too.
    target.expandText = Utils.findRequiredViewAsType(source, R.id.expend_text, "field 'expandText'", TextView.class);
    target.networkView = Utils.findRequiredViewAsType(source, R.id.network_view, "field 'networkView'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnclickBack'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_layout, "method 'OnclickRight'");
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickRight(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralActivity target = this.target;
    // A repeated unbind throws because target was already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.currentText = null;
    target.totalText = null;
    target.expandText = null;
    target.networkView = null;
    target.emptyView = null;
    target.smartRefreshLayout = null;

    // Detaching the listeners drops the references these views hold, through their anonymous
    // classes, back to the activity.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
  }
}
