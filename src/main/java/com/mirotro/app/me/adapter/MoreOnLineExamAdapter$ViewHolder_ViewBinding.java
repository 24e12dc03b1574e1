/*
 * Looks up the two views of an exam-option row, the option text and the selection icon, by id and
 * stores them in MoreOnLineExamAdapter.ViewHolder. unbind nulls them again. unbind works only
 * once, because it clears target first and throws if target is already null.
 */
package com.mirotro.app.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class MoreOnLineExamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreOnLineExamAdapter.ViewHolder target;

  @UiThread
  public MoreOnLineExamAdapter$ViewHolder_ViewBinding(MoreOnLineExamAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Either lookup throws if the row layout lacks the id or holds a view of another class, naming
    // the field from the quoted string.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.choseImg = Utils.findRequiredViewAsType(source, R.id.chose_img, "field 'choseImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreOnLineExamAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.choseImg = null;
  }
}
