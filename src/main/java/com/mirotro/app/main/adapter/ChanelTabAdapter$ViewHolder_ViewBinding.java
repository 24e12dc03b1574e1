/*
 * Binds the icon, name, description and follow image of a channel row into its view holder; unbind
 * nulls those four fields and throws if the binding was already cleared.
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

public class ChanelTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChanelTabAdapter.ViewHolder target;

  @UiThread
  public ChanelTabAdapter$ViewHolder_ViewBinding(ChanelTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a row layout lacking any of these ids makes construction throw
    // IllegalStateException naming the field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_type, "field 'imageView'", ImageView.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.name_type, "field 'textType'", TextView.class);
    target.contentType = Utils.findRequiredViewAsType(source, R.id.content_type, "field 'contentType'", TextView.class);
    target.floowImg = Utils.findRequiredViewAsType(source, R.id.floow_img, "field 'floowImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChanelTabAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the check above.
    this.target = null;

    target.imageView = null;
    target.textType = null;
    target.contentType = null;
    target.floowImg = null;
  }
}
