/*
 * Connects the activity to its layout. The constructor looks up each required view by id under a
 * root view, writes it into the activity's package-visible fields, and attaches debounced click
 * listeners that call the four click handlers. unbind reverses this by nulling the fields and
 * removing the listeners, and it may run only once.
 */
package com.mirotro.app.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mirotro.app.R;

public class CommunityTabActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind clears it and uses it to detect a repeated call.
   */
  private CommunityTabActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener.
   */
  private View view2131230864;

  private View view2131231417;

  private View view2131231402;

  private View view2131230875;

  @SuppressWarnings("ClickableViewAccessibility")
  @UiThread
  public CommunityTabActivity_ViewBinding(CommunityTabActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressWarnings("ClickableViewAccessibility")
  @UiThread
  public CommunityTabActivity_ViewBinding(final CommunityTabActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.videoText = Utils.findRequiredViewAsType(source, R.id.video_text, "field 'videoText'", TextView.class);
    target.videoLine = Utils.findRequiredView(source, R.id.video_line, "field 'videoLine'");
    target.userText = Utils.findRequiredViewAsType(source, R.id.user_text, "field 'userText'", TextView.class);
    target.userLine = Utils.findRequiredView(source, R.id.user_line, "field 'userLine'");
    target.chanelText = Utils.findRequiredViewAsType(source, R.id.chanel_text, "field 'chanelText'", TextView.class);
    target.chanelLine = Utils.findRequiredView(source, R.id.chanel_line, "field 'chanelLine'");
    target.editText = Utils.findRequiredViewAsType(source, R.id.activity_search_edt, "field 'editText'", EditText.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'typeText'", TextView.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'numText'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.networkView = Utils.findRequiredViewAsType(source, R.id.network_view, "field 'networkView'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The cancel view is bound to OnClickCancle, which finishes the activity.
    view = Utils.findRequiredView(source, R.id.cancle_text, "method 'OnClickCancle'");
    view2131230864 = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickCancle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_layout, "method 'OnClickVideo'");
    view2131231417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_layout, "method 'OnClickUser'");
    view2131231402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickUser(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chanel_layout, "method 'OnClickChanel'");
    view2131230875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickChanel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityTabActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be read.
    target.mRecyclerView = null;
    target.videoText = null;
    target.videoLine = null;
    target.userText = null;
    target.userLine = null;
    target.chanelText = null;
    target.chanelLine = null;
    target.editText = null;
    target.typeText = null;
    target.numText = null;
    target.emptyView = null;
    target.networkView = null;
    target.smartRefreshLayout = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // handlers.
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
    view2131231402.setOnClickListener(null);
    view2131231402 = null;
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
  }
}
