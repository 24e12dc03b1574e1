/*
 * Connects the fields of a MyExamAdapter.ViewHolder (an action ImageView, four TextViews and two
 * LinearLayouts) to the views with matching ids in its row, and disconnects them on unbind. The
 * holder's ButterKnife.bind call finds this class by name and runs the constructor. unbind nulls
 * the stored target before the fields, so calling it twice throws IllegalStateException.
 */
package com.mirotro.app.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class MyExamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyExamAdapter.ViewHolder target;

  @UiThread
  public MyExamAdapter$ViewHolder_ViewBinding(MyExamAdapter.ViewHolder target, View source) {
    this.target = target;

    target.opImg = Utils.findRequiredViewAsType(source, R.id.op_img, "field 'opImg'", ImageView.class);
    target.examText = Utils.findRequiredViewAsType(source, R.id.exam_name, "field 'examText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.state_text, "field 'stateText'", TextView.class);
    // examLayout and scoreLayout are looked up as LinearLayout. A view of another type at those
    // ids makes the lookup throw, as does a missing id.
    target.examLayout = Utils.findRequiredViewAsType(source, R.id.exam_layout, "field 'examLayout'", LinearLayout.class);
    target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.score_layout, "field 'scoreLayout'", LinearLayout.class);
    target.examState = Utils.findRequiredViewAsType(source, R.id.exam_state, "field 'examState'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExamAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.opImg = null;
    target.examText = null;
    target.timeText = null;
    target.stateText = null;
    target.examLayout = null;
    target.scoreLayout = null;
    target.examState = null;
    target.scoreTv = null;
  }
}
