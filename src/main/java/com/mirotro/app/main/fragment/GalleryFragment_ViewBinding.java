/*
 * Binds GalleryFragment's photo view and progress bar from the inflated layout into its fields,
 * and forwards clicks on the photo view to its onClick; unbind undoes both.
 */
package com.mirotro.app.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.mirotro.app.R;

public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  private View photoView;

  @UiThread
  public GalleryFragment_ViewBinding(final GalleryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.view_PhotoView, "field 'mPhotoView' and method 'onClick'");
    target.mPhotoView = Utils.castView(view, R.id.view_PhotoView, "field 'mPhotoView'", PhotoView.class);
    // Kept so that unbind can remove the listener after the target's field has been cleared.
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mpProgressBar = Utils.findRequiredViewAsType(source, R.id.view_progressbar, "field 'mpProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryFragment target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
    target.mpProgressBar = null;

    photoView.setOnClickListener(null);
    photoView = null;
  }
}
