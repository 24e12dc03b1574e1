/*
 * Connects MyCacheMainActivity to its layout. The two-argument constructor looks up six required
 * views into the activity's fields and wires four click targets to its handler methods, keeping
 * each clicked view in a field. unbind clears those fields and listeners so the views no longer
 * point back to the activity. The one-argument constructor searches from the window's decor view.
 */
package com.mirotro.app.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class MyCacheMainActivity_ViewBinding implements Unbinder {
  private MyCacheMainActivity target;

  private View view2131230947;

  private View view2131230823;

  private View view2131231257;

  private View view2131230929;

  @UiThread
  public MyCacheMainActivity_ViewBinding(MyCacheMainActivity target) {
    // Searching from the decor view means every bound id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCacheMainActivity_ViewBinding(final MyCacheMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout change that drops one of these views fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // edit_tv is both the tvEdit field and the OnClickEdit target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.edit_tv, "field 'tvEdit' and method 'OnClickEdit'");
    target.tvEdit = Utils.castView(view, R.id.edit_tv, "field 'tvEdit'", TextView.class);
    view2131230947 = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a rapid
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickEdit(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.allImg = Utils.findRequiredViewAsType(source, R.id.all_img, "field 'allImg'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnclickBack'");
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all, "method 'OnClickAll'");
    view2131231257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_text, "method 'OnClickDel'");
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickDel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCacheMainActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.bottomLayout = null;
    target.allImg = null;
    target.emptyView = null;

    // Each listener captures target, so listeners are removed before the view fields are dropped;
    // otherwise the activity would stay reachable through the views.
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
    view2131231257.setOnClickListener(null);
    view2131231257 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
  }
}
