/*
 * Binds the name text, the answer field and the tvNo marker of a written-answer row into an
 * OnLineExamActivity.QuestLineHolder. unbind nulls them again. Each lookup by id under the row's
 * root throws if the view is missing or has another class, so the input row layout must contain
 * all three ids.
 */
package com.mirotro.app.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class OnLineExamActivity$QuestLineHolder_ViewBinding implements Unbinder {
  private OnLineExamActivity.QuestLineHolder target;

  @UiThread
  public OnLineExamActivity$QuestLineHolder_ViewBinding(OnLineExamActivity.QuestLineHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'nameTv'", TextView.class);
    target.answerEdit = Utils.findRequiredViewAsType(source, R.id.answer_edit, "field 'answerEdit'", EditText.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineExamActivity.QuestLineHolder target = this.target;
    // Clearing target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.answerEdit = null;
    target.tvNo = null;
  }
}
