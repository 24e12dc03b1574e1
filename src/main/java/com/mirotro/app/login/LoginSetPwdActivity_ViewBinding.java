/*
 * Connects a LoginSetPwdActivity to its two password fields. It also wires debounced click
 * listeners on the back and confirm views to OnClickBack and OnClickConfirm. unbind clears the
 * fields and detaches the listeners, and may run only once.
 */
package com.mirotro.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class LoginSetPwdActivity_ViewBinding implements Unbinder {
  private LoginSetPwdActivity target;

  private View view7f08016f;

  private View view7f0800b8;

  @UiThread
  public LoginSetPwdActivity_ViewBinding(LoginSetPwdActivity target) {
    // Uses the window's decor view as the search root, so lookups only succeed after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSetPwdActivity_ViewBinding(final LoginSetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing or is not an EditText, instead of
    // leaving a null field.
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", EditText.class);
    target.confrimPwdEdit = Utils.findRequiredViewAsType(source, R.id.confrim_pwd_edit, "field 'confrimPwdEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_type, "method 'OnClickBack'");
    view7f08016f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confrim_btn, "method 'OnClickConfirm'");
    view7f0800b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickConfirm(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSetPwdActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdEdit = null;
    target.confrimPwdEdit = null;

    view7f08016f.setOnClickListener(null);
    view7f08016f = null;
    view7f0800b8.setOnClickListener(null);
    view7f0800b8 = null;
  }
}
