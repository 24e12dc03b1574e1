/*
 * Binds the four view fields of SerachChanelAdapter.ViewHolder to children of an inflated channel
 * row. It throws if an id is missing or has the wrong type, and it clears the fields again in
 * unbind. unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.mirotro.app.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class SerachChanelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SerachChanelAdapter.ViewHolder target;

  @UiThread
  public SerachChanelAdapter$ViewHolder_ViewBinding(SerachChanelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // imageView is looked up under image_type and floowImg under floow_img. Renaming either id in
    // the layout breaks this binding.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_type, "field 'imageView'", ImageView.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.name_type, "field 'textType'", TextView.class);
    target.contentType = Utils.findRequiredViewAsType(source, R.id.content_type, "field 'contentType'", TextView.class);
    target.floowImg = Utils.findRequiredViewAsType(source, R.id.floow_img, "field 'floowImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerachChanelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textType = null;
    target.contentType = null;
    target.floowImg = null;
  }
}
