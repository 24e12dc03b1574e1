/*
 * Binds a TopBannerViewHolder's banner view and dot indicator container from its item view, and
 * clears both on unbind, which may run only once.
 */
package com.mirotro.app.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;
import com.youth.banner.Banner;

public class HomeFragmentNew$TopBannerViewHolder_ViewBinding implements Unbinder {
  private HomeFragmentNew.TopBannerViewHolder target;

  @UiThread
  public HomeFragmentNew$TopBannerViewHolder_ViewBinding(HomeFragmentNew.TopBannerViewHolder target,
      View source) {
    this.target = target;

    // The lookup is checked against the Banner class from the banner library, so the view with
    // this id must be that widget or the constructor throws.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.ll_indicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'll_indicator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentNew.TopBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.ll_indicator = null;
  }
}
