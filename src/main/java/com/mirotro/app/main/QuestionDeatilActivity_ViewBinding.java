/*
 * Wires QuestionDeatilActivity to its layout: it fills the five view fields from the root view and
 * attaches click listeners that call OnclickBack and OnClickSend. The views that carry listeners
 * are kept in fields so that unbind can detach the listeners and clear every reference afterwards.
 */
package com.mirotro.app.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class QuestionDeatilActivity_ViewBinding implements Unbinder {
  private QuestionDeatilActivity target;

  /**
   * Holds the back_layout view so unbind can remove its listener.
   */
  private View view7f090067;

  private View view7f090222;

  @UiThread
  public QuestionDeatilActivity_ViewBinding(QuestionDeatilActivity target) {
    // With only the activity given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDeatilActivity_ViewBinding(final QuestionDeatilActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view has another type, rather
    // than later with a null field.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
    target.questionText = Utils.findRequiredViewAsType(source, R.id.question_text, "field 'questionText'", TextView.class);
    target.questionEdit = Utils.findRequiredViewAsType(source, R.id.question_edit, "field 'questionEdit'", EditText.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'numText'", TextView.class);
    target.showGridView = Utils.findRequiredViewAsType(source, R.id.grid_view_show, "field 'showGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnclickBack'");
    view7f090067 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, so a quick double tap on send
    // does not start two uploads at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_text, "method 'OnClickSend'");
    view7f090222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSend(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDeatilActivity target = this.target;
    // A second unbind throws, because the target reference is cleared here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.questionText = null;
    target.questionEdit = null;
    target.numText = null;
    target.showGridView = null;

    view7f090067.setOnClickListener(null);
    view7f090067 = null;
    view7f090222.setOnClickListener(null);
    view7f090222 = null;
  }
}
