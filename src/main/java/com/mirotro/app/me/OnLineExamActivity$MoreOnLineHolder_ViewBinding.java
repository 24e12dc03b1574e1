/*
 * Binds the name text, the nested option list and the tvNo marker of a row into an
 * OnLineExamActivity.MoreOnLineHolder. unbind nulls them again. Each lookup by id under the row's
 * root throws if the view is missing or has another class, so the row layout must contain all
 * three ids.
 */
package com.mirotro.app.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class OnLineExamActivity$MoreOnLineHolder_ViewBinding implements Unbinder {
  private OnLineExamActivity.MoreOnLineHolder target;

  @UiThread
  public OnLineExamActivity$MoreOnLineHolder_ViewBinding(OnLineExamActivity.MoreOnLineHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'nameTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineExamActivity.MoreOnLineHolder target = this.target;
    // Clearing target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.mRecyclerView = null;
    target.tvNo = null;
  }
}
