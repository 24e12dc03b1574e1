/*
 * Fills the option-text and check-icon fields of an OnLineExamAdapter.ViewHolder by id from one
 * option row and nulls them on unbind, which may run only once.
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

public class OnLineExamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnLineExamAdapter.ViewHolder target;

  @UiThread
  public OnLineExamAdapter$ViewHolder_ViewBinding(OnLineExamAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if online_view_item_layout lacks the id or holds another view type
    // there.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.choseImg = Utils.findRequiredViewAsType(source, R.id.chose_img, "field 'choseImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineExamAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.choseImg = null;
  }
}
