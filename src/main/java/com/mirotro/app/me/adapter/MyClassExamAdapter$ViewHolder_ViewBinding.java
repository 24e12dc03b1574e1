/*
 * Connects each TextView field of a MyClassExamAdapter.ViewHolder to the view with the matching id
 * in its row, and disconnects them again on unbind. The holder's ButterKnife.bind call finds this
 * class by its name and runs the constructor, which must happen before any field is read. unbind
 * clears the stored target before the fields, so a second call throws IllegalStateException.
 */
package com.mirotro.app.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class MyClassExamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyClassExamAdapter.ViewHolder target;

  @UiThread
  public MyClassExamAdapter$ViewHolder_ViewBinding(MyClassExamAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view there is not a
    // TextView, so the row layout must hold all six ids.
    target.opText = Utils.findRequiredViewAsType(source, R.id.op_text, "field 'opText'", TextView.class);
    target.examText = Utils.findRequiredViewAsType(source, R.id.exam_name, "field 'examText'", TextView.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.score_text, "field 'scoreText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.isoverText = Utils.findRequiredViewAsType(source, R.id.isover_text, "field 'isoverText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassExamAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.opText = null;
    target.examText = null;
    target.scoreText = null;
    target.timeText = null;
    target.isoverText = null;
    target.nameText = null;
  }
}
