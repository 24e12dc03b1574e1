/*
 * Wires QuestionSeachActivity to its layout: it fills the two labels and two underline views, then
 * attaches click listeners on the send layout, the examine layout and the cancel text that call
 * the matching handlers. The views carrying listeners are kept in fields so that unbind can detach
 * the listeners and drop every reference.
 */
package com.mirotro.app.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class QuestionSeachActivity_ViewBinding implements Unbinder {
  private QuestionSeachActivity target;

  /**
   * Holds the send_layout view so unbind can remove its listener.
   */
  private View view7f090220;

  private View view7f0900f4;

  private View view7f090090;

  @UiThread
  public QuestionSeachActivity_ViewBinding(QuestionSeachActivity target) {
    // With only the activity given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionSeachActivity_ViewBinding(final QuestionSeachActivity target, View source) {
    this.target = target;

    View view;
    target.sendText = Utils.findRequiredViewAsType(source, R.id.send_text, "field 'sendText'", TextView.class);
    // The underlines are plain views, so they are looked up without a type check, while the labels
    // must be TextViews.
    target.sendLine = Utils.findRequiredView(source, R.id.send_line, "field 'sendLine'");
    target.examineText = Utils.findRequiredViewAsType(source, R.id.examine_text, "field 'examineText'", TextView.class);
    target.examineLine = Utils.findRequiredView(source, R.id.examine_line, "field 'examineLine'");
    view = Utils.findRequiredView(source, R.id.send_layout, "method 'OnClickSend'");
    view7f090220 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks on each tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSend(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.examine_layout, "method 'OnClickExamine'");
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickExamine(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle_text, "method 'OnclickBack'");
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSeachActivity target = this.target;
    // A second unbind throws, because the target reference is cleared here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendText = null;
    target.sendLine = null;
    target.examineText = null;
    target.examineLine = null;

    view7f090220.setOnClickListener(null);
    view7f090220 = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
  }
}
