/*
 * Binds OnLineExamActivity's recycler view and four text views from the window. Debouncing
 * listeners route back_layout clicks to OnClick and send_btn clicks to OnClickSend. unbind nulls
 * those activity fields, detaches both listeners, and may run only once.
 */
package com.mirotro.app.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class OnLineExamActivity_ViewBinding implements Unbinder {
  private OnLineExamActivity target;

  /**
   * Kept only so unbind can clear the back_layout listener; view2131231262 does the same for
   * send_btn.
   */
  private View view2131230823;

  private View view2131231262;

  @UiThread
  public OnLineExamActivity_ViewBinding(OnLineExamActivity target) {
    // Searches the whole decor view of the activity's window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnLineExamActivity_ViewBinding(final OnLineExamActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing or the view has another type, so the layout must
    // contain all five views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.examTitleTv = Utils.findRequiredViewAsType(source, R.id.exam_title, "field 'examTitleTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.exam_remark_tv, "field 'remarkTv'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.teyTimeTv = Utils.findRequiredViewAsType(source, R.id.try_times, "field 'teyTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnClick'");
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "method 'OnClickSend'");
    view2131231262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSend(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineExamActivity target = this.target;
    // A second call throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.examTitleTv = null;
    target.remarkTv = null;
    target.tvTime = null;
    target.teyTimeTv = null;

    view2131230823.setOnClickListener(null);
    view2131230823 = null;
    view2131231262.setOnClickListener(null);
    view2131231262 = null;
  }
}
