/*
 * Connects MyVideoMainActivity to its layout. The constructor finds each view by id and stores it
 * in the activity's fields. It then attaches listeners to the two tab layouts and the back layout,
 * which call OnClickSend, OnClickExamine and OnclickBack. unbind nulls the fields and removes the
 * listeners. The one-argument constructor searches the window's decor view, so the content view
 * must already be set. A binder can be unbound only once; a second call throws.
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

public class MyVideoMainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MyVideoMainActivity target;

  /**
   * The three click views are kept only so unbind can detach their listeners.
   */
  private View sendLayoutView;

  private View examineLayoutView;

  private View backLayoutView;

  @UiThread
  public MyVideoMainActivity_ViewBinding(MyVideoMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVideoMainActivity_ViewBinding(final MyVideoMainActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.sendText = Utils.findRequiredViewAsType(source, R.id.send_text, "field 'sendText'", TextView.class);
    // The underline views are looked up without a type check because their fields are plain View.
    target.sendLine = Utils.findRequiredView(source, R.id.send_line, "field 'sendLine'");
    target.examineText = Utils.findRequiredViewAsType(source, R.id.examine_text, "field 'examineText'", TextView.class);
    target.examineLine = Utils.findRequiredView(source, R.id.examine_line, "field 'examineLine'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.networkView = Utils.findRequiredViewAsType(source, R.id.network_view, "field 'networkView'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.send_layout, "method 'OnClickSend'");
    sendLayoutView = view;
    // Each listener suppresses rapid duplicate clicks, which helps keep a quick double tap on a
    // tab from sending two list requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSend(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.examine_layout, "method 'OnClickExamine'");
    examineLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickExamine(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnclickBack'");
    backLayoutView = view;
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
    MyVideoMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released with the layout while the activity object may
    // still be referenced.
    target.mRecyclerView = null;
    target.sendText = null;
    target.sendLine = null;
    target.examineText = null;
    target.examineLine = null;
    target.tvTitle = null;
    target.emptyView = null;
    target.networkView = null;
    target.smartRefreshLayout = null;

    // Detaching the listeners removes the path from each view back to the activity through its
    // anonymous listener.
    sendLayoutView.setOnClickListener(null);
    sendLayoutView = null;
    examineLayoutView.setOnClickListener(null);
    examineLayoutView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
