/*
 * Binds the activity's annotated fields and click handlers to views in its layout, and undoes that
 * binding in unbind. The constructor looks up each required view by id and assigns it to the
 * target. It then attaches debouncing listeners to the back and send views, which call OnclickBack
 * and OnClickSend. unbind clears the fields and listeners and may run once only.
 */
package com.mirotro.app.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mirotro.app.R;

public class CommentManagementAvtivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private CommentManagementAvtivity target;

  /**
   * Kept so unbind can remove the back click listener.
   */
  private View view2131230823;

  /**
   * Kept so unbind can remove the send click listener.
   */
  private View view2131231266;

  @UiThread
  public CommentManagementAvtivity_ViewBinding(CommentManagementAvtivity target) {
    // Searches the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentManagementAvtivity_ViewBinding(final CommentManagementAvtivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.networkView = Utils.findRequiredViewAsType(source, R.id.network_view, "field 'networkView'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.send_layout, "field 'mLayout'", FrameLayout.class);
    target.rNameTv = Utils.findRequiredViewAsType(source, R.id.r_name_text, "field 'rNameTv'", TextView.class);
    target.applyEv = Utils.findRequiredViewAsType(source, R.id.activity_search_edt, "field 'applyEv'", EditText.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnclickBack'");
    view2131230823 = view;
    // DebouncingOnClickListener drops a repeated click that comes right after one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_text, "method 'OnClickSend'");
    view2131231266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSend(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentManagementAvtivity target = this.target;
    // A second call throws instead of silently clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.emptyView = null;
    target.networkView = null;
    target.tvTitle = null;
    target.mLayout = null;
    target.rNameTv = null;
    target.applyEv = null;
    target.smartRefreshLayout = null;

    view2131230823.setOnClickListener(null);
    view2131230823 = null;
    view2131231266.setOnClickListener(null);
    view2131231266 = null;
  }
}
