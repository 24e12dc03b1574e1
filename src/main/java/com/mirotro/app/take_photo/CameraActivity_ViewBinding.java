/*
 * Wires CameraActivity to its layout. The preview surface, the record button and the time text are
 * looked up by id. The record button also gets a click listener for OnClickRecord, and the back
 * layout one for OnClickBack. unbind clears the fields and the listeners.
 */
package com.mirotro.app.take_photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotro.app.R;
import com.mirotro.app.views.CommonButton;

/**
 * Wires the preview, the record button, the time text and the back click of CameraActivity.
 */
public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  /**
   * The click targets are kept so unbind can remove their listeners.
   */
  private View recordBtnClickView;

  private View backLayoutClickView;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a CommonButton.
    view = Utils.findRequiredView(source, R.id.record_btn, "field 'recordBtn' and method 'OnClickRecord'");
    target.recordBtn = Utils.castView(view, R.id.record_btn, "field 'recordBtn'", CommonButton.class);
    recordBtnClickView = view;
    // Debounced, so a quick second tap is ignored until the main thread has run again instead of
    // stopping a recording that just started.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRecord(p0);
      }
    });
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnClickBack'");
    backLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    // Unbinding twice throws. After unbind, taps on these views no longer reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.recordBtn = null;
    target.timeText = null;

    recordBtnClickView.setOnClickListener(null);
    recordBtnClickView = null;
    backLayoutClickView.setOnClickListener(null);
    backLayoutClickView = null;
  }
}
