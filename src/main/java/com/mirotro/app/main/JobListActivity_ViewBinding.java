/*
 * Connects JobListActivity to its layout. Required lookups fill the list, title, tab text and
 * underline fields, and four debouncing click listeners route back_layout, send_layout,
 * examine_layout and three_layout to their handlers. Each clickable view is kept in its own field
 * so unbind can detach exactly the listeners it attached. unbind sets the fields and listeners to
 * null and throws if run twice.
 */
package com.mirotro.app.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class JobListActivity_ViewBinding implements Unbinder {
  private JobListActivity target;

  /**
   * The four view fields below hold back_layout, send_layout, examine_layout and three_layout in
   * that order, each kept only for unbind.
   */
  private View view2131230823;

  private View view2131231264;

  private View view2131230964;

  private View view2131231333;

  @UiThread
  public JobListActivity_ViewBinding(JobListActivity target) {
    // Searches the decor view, so call it after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobListActivity_ViewBinding(final JobListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.sendText = Utils.findRequiredViewAsType(source, R.id.send_text, "field 'sendText'", TextView.class);
    // The underlines are bound as plain Views, since the activity only changes their visibility.
    target.sendLine = Utils.findRequiredView(source, R.id.send_line, "field 'sendLine'");
    target.examineText = Utils.findRequiredViewAsType(source, R.id.examine_text, "field 'examineText'", TextView.class);
    target.examineLine = Utils.findRequiredView(source, R.id.examine_line, "field 'examineLine'");
    target.threeText = Utils.findRequiredViewAsType(source, R.id.three_text, "field 'threeText'", TextView.class);
    target.threeLine = Utils.findRequiredView(source, R.id.three_line, "field 'threeLine'");
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnclickBack'");
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickBack(p0);
      }
    });
    // The shared local view is reassigned for each clickable id, so each view is copied into its
    // own field before the next lookup.
    view = Utils.findRequiredView(source, R.id.send_layout, "method 'OnClickSend'");
    view2131231264 = view;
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
    view = Utils.findRequiredView(source, R.id.three_layout, "method 'OnClickThree'");
    view2131231333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickThree(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobListActivity target = this.target;
    // Fails on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvTitle = null;
    target.sendText = null;
    target.sendLine = null;
    target.examineText = null;
    target.examineLine = null;
    target.threeText = null;
    target.threeLine = null;

    // Listeners are removed so the clickable views no longer reference this activity through the
    // callbacks.
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
    view2131231264.setOnClickListener(null);
    view2131231264 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131231333.setOnClickListener(null);
    view2131231333 = null;
  }
}
