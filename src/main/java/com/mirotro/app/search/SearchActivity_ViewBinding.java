/*
 * Wires SearchActivity to its layout. The search field and the list are looked up by id, and the
 * delete icon and the cancel text get click listeners that call OnClickDelete and OnClickCancle.
 * unbind undoes all of this.
 */
package com.mirotro.app.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotro.app.R;

/**
 * Binds the views and click handlers of SearchActivity. Every view is required, so a missing id
 * fails at bind time instead of as a later null.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can remove the delete icon's listener. view2131362072 plays the same role for
   * the cancel text.
   */
  private View view2131362082;

  private View view2131362072;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no explicit root given, views are searched in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.activity_search_edt, "field 'editText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.delete_img, "method 'OnClickDelete'");
    view2131362082 = view;
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // double tap does not send the delete request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickDelete(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle_text, "method 'OnClickCancle'");
    view2131362072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickCancle(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws. After unbind, the activity no longer holds these views and the views
    // no longer call back into it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.mRecyclerView = null;

    view2131362082.setOnClickListener(null);
    view2131362082 = null;
    view2131362072.setOnClickListener(null);
    view2131362072 = null;
  }
}
