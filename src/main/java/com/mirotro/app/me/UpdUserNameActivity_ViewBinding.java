/*
 * Connects UpdUserNameActivity's views and clicks. The constructor fills nameEdit and clearImg and
 * attaches debounced listeners to clear_img, back_layout and confrim_btn that forward to
 * OnClickImg, OnclickBack and OnClickConfrim. unbind clears the fields and listeners, and a second
 * call throws.
 */
package com.mirotro.app.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class UpdUserNameActivity_ViewBinding implements Unbinder {
  private UpdUserNameActivity target;

  private View clearImgClickView;

  private View backLayoutClickView;

  private View confrimBtnClickView;

  @UiThread
  public UpdUserNameActivity_ViewBinding(UpdUserNameActivity target) {
    // The lookup root is the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdUserNameActivity_ViewBinding(final UpdUserNameActivity target, View source) {
    this.target = target;

    View view;
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    // clear_img is found once as a View because it serves both as a field and as a click target,
    // then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.clear_img, "field 'clearImg' and method 'OnClickImg'");
    target.clearImg = Utils.castView(view, R.id.clear_img, "field 'clearImg'", ImageView.class);
    // Kept so unbind can detach this view's listener.
    clearImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickImg(p0);
      }
    });
    // Forwards to OnclickBack, whose casing differs from the other activities' back handler.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnclickBack'");
    backLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confrim_btn, "method 'OnClickConfrim'");
    confrimBtnClickView = view;
    // Debouncing keeps a rapid double tap from submitting the name twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickConfrim(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdUserNameActivity target = this.target;
    // Nulling the target marks the binding as cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdit = null;
    target.clearImg = null;

    // Each stored view has its listener removed so no click reaches the unbound activity.
    clearImgClickView.setOnClickListener(null);
    clearImgClickView = null;
    backLayoutClickView.setOnClickListener(null);
    backLayoutClickView = null;
    confrimBtnClickView.setOnClickListener(null);
    confrimBtnClickView = null;
  }
}
