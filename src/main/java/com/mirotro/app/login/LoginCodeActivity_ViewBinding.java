/*
 * Connects a LoginCodeActivity to its views. The constructor looks up the code input, the number
 * field and the get-code text by id and stores them in the activity's fields. It then attaches
 * debounced click listeners that forward to the activity's four click methods. The view references
 * kept here let unbind later detach those listeners and release everything, and unbind may run
 * only once.
 */
package com.mirotro.app.login;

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

public class LoginCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LoginCodeActivity target;

  private View view7f08011b;

  private View view7f08016e;

  private View view7f08016f;

  private View view7f08004d;

  @UiThread
  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'mCodeView'", VerCodeInputView.class);
    target.userNumEdit = Utils.findRequiredViewAsType(source, R.id.user_num_edit, "field 'userNumEdit'", EditText.class);
    // This view is both stored in codeText and made clickable, so it is looked up once untyped and
    // then cast; the cast fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.get_code_text, "field 'codeText' and method 'OnClickGetCode'");
    target.codeText = Utils.castView(view, R.id.get_code_text, "field 'codeText'", TextView.class);
    view7f08011b = view;
    // The debouncing listener drops taps arriving before it re-enables, so a quick double tap
    // reaches OnClickGetCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickGetCode(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_type, "method 'OnClickType'");
    view7f08016f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickType(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'OnClickLogin'");
    view7f08016e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv, "method 'OnClickAgreement'");
    view7f08004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickAgreement(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCodeActivity target = this.target;
    // Clearing target first makes any later unbind call throw here instead of touching the views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCodeView = null;
    target.userNumEdit = null;
    target.codeText = null;

    view7f08011b.setOnClickListener(null);
    view7f08011b = null;
    view7f08016f.setOnClickListener(null);
    view7f08016f = null;
    view7f08016e.setOnClickListener(null);
    view7f08016e = null;
    view7f08004d.setOnClickListener(null);
    view7f08004d = null;
  }
}
