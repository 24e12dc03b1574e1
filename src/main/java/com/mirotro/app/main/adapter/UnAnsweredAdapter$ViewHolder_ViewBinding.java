/*
 * Connects an UnAnsweredAdapter.ViewHolder to its row views. The constructor finds four views by
 * id in the source view and stores them in the holder's fields, and unbind later sets those fields
 * back to null. Because the holder's fields are shared state, unbind must come after construction
 * and may run only once.
 */
package com.mirotro.app.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class UnAnsweredAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnAnsweredAdapter.ViewHolder target;

  @UiThread
  public UnAnsweredAdapter$ViewHolder_ViewBinding(UnAnsweredAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if remark_text is missing from source or is not a TextView, and names the field in
    // the message, so the row layout must hold all four ids.
    target.remarkText = Utils.findRequiredViewAsType(source, R.id.remark_text, "field 'remarkText'", TextView.class);
    target.channelText = Utils.findRequiredViewAsType(source, R.id.channel_text, "field 'channelText'", TextView.class);
    target.answerText = Utils.findRequiredViewAsType(source, R.id.answer_text, "field 'answerText'", TextView.class);
    target.qGridView = Utils.findRequiredViewAsType(source, R.id.grid_view_q, "field 'qGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnAnsweredAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkText = null;
    target.channelText = null;
    target.answerText = null;
    target.qGridView = null;
  }
}
