/*
 * Connects the twelve view fields of a MyQuestionsAdapter.ViewHolder to views found by id in a
 * question row, and clears them again. Every lookup is required, so construction fails if any id
 * is absent or has the wrong type. unbind drops the holder reference before nulling each field, so
 * a second call throws instead of clearing twice.
 */
package com.mirotro.app.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;
import com.mirotro.app.views.CusFntTextView;

public class MyQuestionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind. Its null state is the guard against
   * repeat calls.
   */
  private MyQuestionsAdapter.ViewHolder target;

  @UiThread
  public MyQuestionsAdapter$ViewHolder_ViewBinding(MyQuestionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both remark fields are looked up as CusFntTextView, so the views with these ids must be of
    // that type or the check fails with an exception naming the field.
    target.cRemarkText = Utils.findRequiredViewAsType(source, R.id.consulting_remark_text, "field 'cRemarkText'", CusFntTextView.class);
    target.answerText = Utils.findRequiredViewAsType(source, R.id.answer_remark_text, "field 'answerText'", CusFntTextView.class);
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'answerLayout'", LinearLayout.class);
    // noneLayout and succLayout are the two rating blocks that MyQuestionsAdapter shows or hides
    // by the item's status.
    target.noneLayout = Utils.findRequiredViewAsType(source, R.id.consulting_none, "field 'noneLayout'", LinearLayout.class);
    target.succLayout = Utils.findRequiredViewAsType(source, R.id.consulting_succ, "field 'succLayout'", LinearLayout.class);
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.consulting_state_img, "field 'stateImg'", ImageView.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.consulting_state_text, "field 'stateText'", TextView.class);
    target.goodImg = Utils.findRequiredViewAsType(source, R.id.send_good_img, "field 'goodImg'", ImageView.class);
    target.badImg = Utils.findRequiredViewAsType(source, R.id.send_bad_img, "field 'badImg'", ImageView.class);
    target.opImg = Utils.findRequiredViewAsType(source, R.id.op_img, "field 'opImg'", ImageView.class);
    target.qGridView = Utils.findRequiredViewAsType(source, R.id.grid_view_q, "field 'qGridView'", GridView.class);
    target.aGridView = Utils.findRequiredViewAsType(source, R.id.grid_view_a, "field 'aGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cRemarkText = null;
    target.answerText = null;
    target.answerLayout = null;
    target.noneLayout = null;
    target.succLayout = null;
    target.stateImg = null;
    target.stateText = null;
    target.goodImg = null;
    target.badImg = null;
    target.opImg = null;
    target.qGridView = null;
    target.aGridView = null;
  }
}
