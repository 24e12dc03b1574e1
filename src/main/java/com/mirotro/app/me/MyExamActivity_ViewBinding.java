/*
 * Binds MyExamActivity's views into its fields and sends taps on the two tab areas and the back
 * area to OnClickSend, OnClickExamine and OnBack. The constructor finds every view up front and
 * throws if a required one is missing or of the wrong type. It also keeps the three clicked views
 * so that unbind can detach their listeners. unbind nulls all of this and throws if the binding
 * was already cleared.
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

public class MyExamActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this serves as the already-cleared marker.
   */
  private MyExamActivity target;

  private View view2131231264;

  private View view2131230964;

  private View view2131230823;

  @UiThread
  public MyExamActivity_ViewBinding(MyExamActivity target) {
    // The lookups search the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExamActivity_ViewBinding(final MyExamActivity target, View source) {
    this.target = target;

    // view is reused as a temporary for each clickable view before that view is stored in its own
    // field.
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.sendText = Utils.findRequiredViewAsType(source, R.id.send_text, "field 'sendText'", TextView.class);
    // sendLine and examineLine are plain View fields, so no type check is needed.
    target.sendLine = Utils.findRequiredView(source, R.id.send_line, "field 'sendLine'");
    target.examineText = Utils.findRequiredViewAsType(source, R.id.examine_text, "field 'examineText'", TextView.class);
    target.examineLine = Utils.findRequiredView(source, R.id.examine_line, "field 'examineLine'");
    target.tabBgLayout = Utils.findRequiredViewAsType(source, R.id.tab_bg, "field 'tabBgLayout'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.networkView = Utils.findRequiredViewAsType(source, R.id.network_view, "field 'networkView'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.send_layout, "method 'OnClickSend'");
    view2131231264 = view;
    // Each tap handler is debounced, so rapid repeated taps are filtered instead of each one
    // starting a fetch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSend(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.examine_layout, "method 'OnClickExamine'");
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickExamine(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnBack'");
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExamActivity target = this.target;
    // A second unbind fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.sendText = null;
    target.sendLine = null;
    target.examineText = null;
    target.examineLine = null;
    target.tabBgLayout = null;
    target.emptyView = null;
    target.networkView = null;
    target.smartRefreshLayout = null;

    // Removing the listeners ends the views' references to the activity through the anonymous
    // handlers.
    view2131231264.setOnClickListener(null);
    view2131231264 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
  }
}
