/*
 * Connects UpdIntroductionActivity's views and click handlers. The constructor looks up name_edit
 * and clear_img into the activity's fields and attaches debounced listeners to clear_img,
 * back_layout and confrim_btn that forward to the activity's handlers. unbind reverses this by
 * clearing the fields and removing the listeners. It can run only once, because it nulls the
 * target.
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

public class UpdIntroductionActivity_ViewBinding implements Unbinder {
  private UpdIntroductionActivity target;

  private View clearImgClickView;

  private View backLayoutClickView;

  private View confrimBtnClickView;

  @UiThread
  public UpdIntroductionActivity_ViewBinding(UpdIntroductionActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdIntroductionActivity_ViewBinding(final UpdIntroductionActivity target, View source) {
    this.target = target;

    View view;
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    // clear_img is both a bound field and a click target, so it is looked up once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.clear_img, "field 'clearImg' and method 'OnClickImg'");
    target.clearImg = Utils.castView(view, R.id.clear_img, "field 'clearImg'", ImageView.class);
    // The view is kept so that unbind can remove its listener later.
    clearImgClickView = view;
    // The debouncing listener drops extra taps that arrive before the previous click has been
    // handled, so one rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnClickBack'");
    backLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confrim_btn, "method 'OnClickConfrim'");
    confrimBtnClickView = view;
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
    UpdIntroductionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdit = null;
    target.clearImg = null;

    // Removing the listeners stops these views from calling back into an activity whose bindings
    // have been cleared.
    clearImgClickView.setOnClickListener(null);
    clearImgClickView = null;
    backLayoutClickView.setOnClickListener(null);
    backLayoutClickView = null;
    confrimBtnClickView.setOnClickListener(null);
    confrimBtnClickView = null;
  }
}
