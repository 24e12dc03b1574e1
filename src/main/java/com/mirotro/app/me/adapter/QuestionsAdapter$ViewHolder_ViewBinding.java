/*
 * Wires the thirteen views of a question row into the fields of QuestionsAdapter.ViewHolder and
 * can later release them. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary name plus _ViewBinding and runs the constructor, which fills every field from
 * the row view. unbind then sets the same fields to null. The single target reference is the only
 * state, and it lets unbind run only once per binding.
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

public class QuestionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set in the constructor and cleared by unbind, so null means the
   * bindings were already released.
   */
  private QuestionsAdapter.ViewHolder target;

  @UiThread
  public QuestionsAdapter$ViewHolder_ViewBinding(QuestionsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the row for the id and casts the view to the given class. If the id is
    // absent or the view has another type, Utils throws an error naming the field from the quoted
    // description, so a layout lacking any of these ids fails when the row is created rather than
    // when it is bound.
    target.cRemarkText = Utils.findRequiredViewAsType(source, R.id.consulting_remark_text, "field 'cRemarkText'", CusFntTextView.class);
    target.answerText = Utils.findRequiredViewAsType(source, R.id.answer_remark_text, "field 'answerText'", CusFntTextView.class);
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'answerLayout'", LinearLayout.class);
    target.noneLayout = Utils.findRequiredViewAsType(source, R.id.consulting_none, "field 'noneLayout'", LinearLayout.class);
    target.succLayout = Utils.findRequiredViewAsType(source, R.id.consulting_succ, "field 'succLayout'", LinearLayout.class);
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.consulting_state_img, "field 'stateImg'", ImageView.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.consulting_state_text, "field 'stateText'", TextView.class);
    target.goodImg = Utils.findRequiredViewAsType(source, R.id.send_good_img, "field 'goodImg'", ImageView.class);
    target.opImg = Utils.findRequiredViewAsType(source, R.id.op_img, "field 'opImg'", ImageView.class);
    target.liekNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'liekNum'", TextView.class);
    target.qGridView = Utils.findRequiredViewAsType(source, R.id.grid_view_q, "field 'qGridView'", GridView.class);
    target.aGridView = Utils.findRequiredViewAsType(source, R.id.grid_view_a, "field 'aGridView'", GridView.class);
    target.anwerTime = Utils.findRequiredViewAsType(source, R.id.ansewer_time, "field 'anwerTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsAdapter.ViewHolder target = this.target;
    // Reading and clearing this.target before touching the fields makes a second unbind throw here
    // instead of nulling an already released holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views. After this the holder
    // must not be bound again, since onBindViewHolder dereferences these fields without null
    // checks.
    target.cRemarkText = null;
    target.answerText = null;
    target.answerLayout = null;
    target.noneLayout = null;
    target.succLayout = null;
    target.stateImg = null;
    target.stateText = null;
    target.goodImg = null;
    target.opImg = null;
    target.liekNum = null;
    target.qGridView = null;
    target.aGridView = null;
    target.anwerTime = null;
  }
}
