/*
 * Connects MyMsgActivity's annotated view fields and click handlers to views found under a source
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as the source. The two-argument constructor looks up each required view, assigns it to the
 * matching activity field, and wraps the three click targets in debouncing listeners that call the
 * activity's handler methods. unbind nulls every field, removes the listeners, and may run only
 * once for each binding.
 */
package com.mirotro.app.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mirotro.app.R;

public class MyMsgActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private MyMsgActivity target;

  /**
   * Keeps the send_layout view so that unbind can remove its click listener. The two fields below
   * do the same for examine_layout and back_layout.
   */
  private View view2131231264;

  private View view2131230964;

  private View view2131230823;

  @UiThread
  public MyMsgActivity_ViewBinding(MyMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMsgActivity_ViewBinding(final MyMsgActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the view is missing or of
    // the wrong type, so a layout without one of these ids cannot bind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.sendText = Utils.findRequiredViewAsType(source, R.id.send_text, "field 'sendText'", TextView.class);
    target.sendLine = Utils.findRequiredView(source, R.id.send_line, "field 'sendLine'");
    target.examineText = Utils.findRequiredViewAsType(source, R.id.examine_text, "field 'examineText'", TextView.class);
    target.examineLine = Utils.findRequiredView(source, R.id.examine_line, "field 'examineLine'");
    target.networkView = Utils.findRequiredViewAsType(source, R.id.network_view, "field 'networkView'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.redImg = Utils.findRequiredViewAsType(source, R.id.red_img, "field 'redImg'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.send_layout, "method 'OnClickSend'");
    view2131231264 = view;
    // The debouncing listener drops clicks that arrive too soon after an earlier one, so a rapid
    // double tap runs OnClickSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickSend(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.examine_layout, "method 'OnClickExamine'");
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickExamine(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnclickBack'");
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnclickBack(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMsgActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a repeated call hits the check above even if clearing the
    // fields fails.
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.sendText = null;
    target.sendLine = null;
    target.examineText = null;
    target.examineLine = null;
    target.networkView = null;
    target.emptyView = null;
    target.redImg = null;
    target.smartRefreshLayout = null;

    // Removing the listeners releases the handler objects, which hold the activity.
    view2131231264.setOnClickListener(null);
    view2131231264 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
  }
}
