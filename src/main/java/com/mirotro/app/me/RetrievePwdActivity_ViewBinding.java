/*
 * Binds RetrievePwdActivity's phone edit text, code input view and code text from the window.
 * Debouncing listeners route get_code_text, back_layout and next_btn clicks to OnClickGetCode,
 * OnClickBack and OnClickNext. unbind nulls the three fields and detaches the three listeners, and
 * may run only once.
 */
package com.mirotro.app.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotro.app.R;
import com.mirotro.app.views.VerCodeInputView;

public class RetrievePwdActivity_ViewBinding implements Unbinder {
  private RetrievePwdActivity target;

  /**
   * Holds the get_code_text view so unbind can clear its listener; the other two fields hold
   * back_layout and next_btn.
   */
  private View view2131231003;

  private View view2131230823;

  private View view2131231124;

  @UiThread
  public RetrievePwdActivity_ViewBinding(RetrievePwdActivity target) {
    // The root is the decor view, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePwdActivity_ViewBinding(final RetrievePwdActivity target, View source) {
    this.target = target;

    View view;
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameEdit'", EditText.class);
    target.codeInputView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'codeInputView'", VerCodeInputView.class);
    // One findRequiredView serves both the codeText field and the listener, and castView throws if
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.get_code_text, "field 'codeText' and method 'OnClickGetCode'");
    target.codeText = Utils.castView(view, R.id.get_code_text, "field 'codeText'", TextView.class);
    view2131231003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickGetCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnClickBack'");
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'OnClickNext'");
    view2131231124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickNext(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePwdActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameEdit = null;
    target.codeInputView = null;
    target.codeText = null;

    // Detaching the listeners means a tap after unbind cannot call into the released activity.
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
  }
}
