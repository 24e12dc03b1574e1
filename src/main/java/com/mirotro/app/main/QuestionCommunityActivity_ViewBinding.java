/*
 * Connects QuestionCommunityActivity's annotated fields to views looked up by id, and wires five
 * clickable views to its handlers: the send and examine tabs, search, back and add. The
 * one-argument constructor searches the window's decor view. In the two-argument constructor every
 * lookup is required, so a missing view or a view of the wrong type fails at bind time. Each
 * clickable view is kept in a field so that unbind, after nulling the bound fields, can remove its
 * listener. A second unbind throws.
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

public class QuestionCommunityActivity_ViewBinding implements Unbinder {
  private QuestionCommunityActivity target;

  /**
   * Each of these five fields holds one clickable view, kept only so unbind can clear that view's
   * listener.
   */
  private View view2131231264;

  private View view2131230964;

  private View view2131231252;

  private View view2131230823;

  private View view2131231218;

  @UiThread
  public QuestionCommunityActivity_ViewBinding(QuestionCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionCommunityActivity_ViewBinding(final QuestionCommunityActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.sendText = Utils.findRequiredViewAsType(source, R.id.send_text, "field 'sendText'", TextView.class);
    // sendLine and examineLine are bound as plain Views, so no type check is needed for them.
    target.sendLine = Utils.findRequiredView(source, R.id.send_line, "field 'sendLine'");
    target.examineText = Utils.findRequiredViewAsType(source, R.id.examine_text, "field 'examineText'", TextView.class);
    target.examineLine = Utils.findRequiredView(source, R.id.examine_line, "field 'examineLine'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.networkView = Utils.findRequiredViewAsType(source, R.id.network_view, "field 'networkView'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Every click goes through a debouncing listener. It lets one click through, then ignores
    // further clicks until it re-enables itself on the main thread.
    view = Utils.findRequiredView(source, R.id.send_layout, "method 'OnClickSend'");
    view2131231264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSend(p0);
      }
    });
    // This routes to OnClickExamine, the same handler that the EventQueation event calls with a
    // null view.
    view = Utils.findRequiredView(source, R.id.examine_layout, "method 'OnClickExamine'");
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickExamine(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_img, "method 'OnClickSearch'");
    view2131231252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSearch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnclickBack'");
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_img, "method 'OnClickAdd'");
    view2131231218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickAdd(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionCommunityActivity target = this.target;
    // target is cleared before the fields, so a repeated call stops here and does not touch fields
    // it already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.sendText = null;
    target.sendLine = null;
    target.examineText = null;
    target.examineLine = null;
    target.tvTitle = null;
    target.emptyView = null;
    target.networkView = null;
    target.smartRefreshLayout = null;

    // Removing each listener drops the anonymous listener objects, each of which holds the
    // activity.
    view2131231264.setOnClickListener(null);
    view2131231264 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131231252.setOnClickListener(null);
    view2131231252 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
    view2131231218.setOnClickListener(null);
    view2131231218 = null;
  }
}
