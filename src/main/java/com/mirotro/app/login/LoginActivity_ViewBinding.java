/*
 * Connects a LoginActivity to its phone and password fields and wires debounced click listeners on
 * the login button, the switch to code login, the forgot-password text and the agreement text to
 * the activity's four click methods. unbind clears the fields and detaches the listeners, and may
 * run only once.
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

/**
 * Created with a LoginActivity and kept until unbind; the four View fields keep the clickable
 * views so unbind can take their listeners off again.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0a0105;

  private View view7f0a0101;

  private View view7f0a0104;

  private View view7f0a0106;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is not an EditText; the quoted text names the
    // field in that error.
    target.userNumEdit = Utils.findRequiredViewAsType(source, R.id.user_num_edit, "field 'userNumEdit'", EditText.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", EditText.class);
    // The local view is reused for all four lookups, so each one is copied into its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'OnClickLogin'");
    view7f0a0105 = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap calls OnClickLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_type, "method 'OnClickType'");
    view7f0a0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickType(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_text, "method 'OnClickForgetPwd'");
    view7f0a0104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickForgetPwd(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv, "method 'OnClickAgreement'");
    view7f0a0106 = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNumEdit = null;
    target.pwdEdit = null;

    // Taking the listeners off matters because each anonymous listener holds the final target,
    // which would keep the activity reachable through the view.
    view7f0a0105.setOnClickListener(null);
    view7f0a0105 = null;
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
    view7f0a0104.setOnClickListener(null);
    view7f0a0104 = null;
    view7f0a0106.setOnClickListener(null);
    view7f0a0106 = null;
  }
}
