/*
 * Connects an AccountInfoActivity's views to its fields and click handlers through Butter Knife,
 * and undoes that on unbind. The constructor looks up six display views by id and assigns them
 * into the activity's package-visible fields. It then finds six clickable views, keeps each one in
 * a field of this class and attaches a debouncing listener that forwards the click to a handler
 * method on the activity. unbind may run only once after construction, and it clears both the
 * activity's fields and every listener it attached.
 */
package com.mirotro.app.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class AccountInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields and handlers are bound; set to null by unbind, and that null is how a
   * second unbind is detected.
   */
  private AccountInfoActivity target;

  /**
   * Each view field here is kept only so unbind can detach the listener placed on that view.
   */
  private View view7f080053;

  private View view7f0800ab;

  private View view7f08006c;

  private View view7f0800b6;

  private View view7f0800b8;

  private View view7f0800b5;

  @UiThread
  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must be in the activity's
    // current content view; a missing one makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only shows up in the exception message when a view is missing or has
    // the wrong type.
    target.genderText = Utils.findRequiredViewAsType(source, R.id.gender_text, "field 'genderText'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.nickText = Utils.findRequiredViewAsType(source, R.id.nick_text, "field 'nickText'", TextView.class);
    target.jobText = Utils.findRequiredViewAsType(source, R.id.job_text, "field 'jobText'", TextView.class);
    target.remarText = Utils.findRequiredViewAsType(source, R.id.remark_text, "field 'remarText'", TextView.class);
    // The local view variable is reused for each clickable view, and the field on the next line
    // holds on to it.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnClickBack'");
    view7f080053 = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap calls OnClickBack
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upd_nick, "method 'OnClickUpd'");
    view7f0800ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickUpd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chose_gender, "method 'OnClickGender'");
    view7f08006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickGender(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chose_header, "method 'OnClickHeader'");
    view7f0800b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickHeader(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upd_infroduction, "method 'OnClickInfroduction'");
    view7f0800b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickInfroduction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upd_pwd_layout, "method 'OnClickUpdPwd'");
    view7f0800b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickUpdPwd(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInfoActivity target = this.target;
    // A second unbind, or an unbind after clearing, fails here instead of dereferencing
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views so that any later unbind call is rejected by the
    // check above.
    this.target = null;

    // Nulling the activity's fields stops them from holding views after unbind.
    target.genderText = null;
    target.userImg = null;
    target.nameText = null;
    target.nickText = null;
    target.jobText = null;
    target.remarText = null;

    // Removing each listener drops its reference to the activity, because the anonymous listener
    // captured target.
    view7f080053.setOnClickListener(null);
    view7f080053 = null;
    view7f0800ab.setOnClickListener(null);
    view7f0800ab = null;
    view7f08006c.setOnClickListener(null);
    view7f08006c = null;
    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
    view7f0800b8.setOnClickListener(null);
    view7f0800b8 = null;
    view7f0800b5.setOnClickListener(null);
    view7f0800b5 = null;
  }
}
