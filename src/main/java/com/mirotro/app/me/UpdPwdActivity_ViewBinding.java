/*
 * Connects UpdPwdActivity's two password fields and attaches debounced click listeners on
 * login_type and confrim_btn that forward to OnClickBack and OnClickConfirm. unbind clears the
 * fields and listeners exactly once.
 */
package com.mirotro.app.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class UpdPwdActivity_ViewBinding implements Unbinder {
  private UpdPwdActivity target;

  private View loginTypeClickView;

  private View confrimBtnClickView;

  @UiThread
  public UpdPwdActivity_ViewBinding(UpdPwdActivity target) {
    // Looks up views under the decor view, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdPwdActivity_ViewBinding(final UpdPwdActivity target, View source) {
    this.target = target;

    View view;
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", EditText.class);
    target.confrimPwdEdit = Utils.findRequiredViewAsType(source, R.id.confrim_pwd_edit, "field 'confrimPwdEdit'", EditText.class);
    // The back handler is attached to login_type, the view this activity uses as its back control.
    view = Utils.findRequiredView(source, R.id.login_type, "method 'OnClickBack'");
    loginTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBack(p0);
      }
    });
    // Debouncing keeps a quick double tap from sending two change-password requests.
    view = Utils.findRequiredView(source, R.id.confrim_btn, "method 'OnClickConfirm'");
    confrimBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickConfirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdPwdActivity target = this.target;
    // Calling unbind twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdEdit = null;
    target.confrimPwdEdit = null;

    // Detaching the listeners keeps clicks from reaching the activity after unbind.
    loginTypeClickView.setOnClickListener(null);
    loginTypeClickView = null;
    confrimBtnClickView.setOnClickListener(null);
    confrimBtnClickView = null;
  }
}
