/*
 * Binds the six views of a true/false question row into the fields of an
 * OnLineExamActivity.JudgeLineHolder, and clears them again. The constructor looks up each view by
 * id under the row's root view. ButterKnife's findRequiredViewAsType throws if an id is absent or
 * the view has a different class. unbind nulls the fields and may run only once per binding.
 */
package com.mirotro.app.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class OnLineExamActivity$JudgeLineHolder_ViewBinding implements Unbinder {
  private OnLineExamActivity.JudgeLineHolder target;

  @UiThread
  public OnLineExamActivity$JudgeLineHolder_ViewBinding(OnLineExamActivity.JudgeLineHolder target,
      View source) {
    this.target = target;

    // The quoted description names the holder field, so a failed lookup reports which field could
    // not be bound.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'nameTv'", TextView.class);
    target.trueLayout = Utils.findRequiredViewAsType(source, R.id.true_layout, "field 'trueLayout'", LinearLayout.class);
    target.falseLayout = Utils.findRequiredViewAsType(source, R.id.false_layout, "field 'falseLayout'", LinearLayout.class);
    target.trueImg = Utils.findRequiredViewAsType(source, R.id.true_img, "field 'trueImg'", ImageView.class);
    target.falseImg = Utils.findRequiredViewAsType(source, R.id.false_img, "field 'falseImg'", ImageView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineExamActivity.JudgeLineHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.trueLayout = null;
    target.falseLayout = null;
    target.trueImg = null;
    target.falseImg = null;
    target.tvNo = null;
  }
}
