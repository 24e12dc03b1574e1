/*
 * Connects VideoFragment's view fields and click handlers to the views of an inflated layout, and
 * undoes this in unbind. The constructor looks up each view by id and casts it to its field's
 * type. For the four clickable views, it keeps the view and sets a debouncing listener that calls
 * the matching fragment method. unbind clears the fragment's fields and the listeners, and it can
 * run only once.
 */
package com.mirotro.app.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mirotro.app.R;
import com.mirotro.app.views.CusFntTextView;

public class VideoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private VideoFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131231200;

  private View view2131230994;

  private View view2131230998;

  private View view2131231171;

  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    // A required view missing from source causes an exception whose message includes the quoted
    // field description.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.recommend_text, "field 'recommendText' and method 'recommendSelect'");
    target.recommendText = Utils.castView(view, R.id.recommend_text, "field 'recommendText'", CusFntTextView.class);
    view2131231200 = view;
    // The debouncing listener drops rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recommendSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_text, "field 'followText' and method 'followSelect'");
    target.followText = Utils.castView(view, R.id.follow_text, "field 'followText'", CusFntTextView.class);
    view2131230994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followSelect();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.networkView = Utils.findRequiredViewAsType(source, R.id.network_view, "field 'networkView'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_video_search_iv, "method 'onClickSearch'");
    view2131230998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.publishVideo, "method 'publishVideo'");
    view2131231171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publishVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its view is destroyed.
    target.mRecyclerView = null;
    target.recommendText = null;
    target.followText = null;
    target.emptyView = null;
    target.networkView = null;
    target.smartRefreshLayout = null;

    // Removing each listener drops the listener's reference to the fragment; the stored view is
    // then cleared.
    view2131231200.setOnClickListener(null);
    view2131231200 = null;
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
    view2131230998.setOnClickListener(null);
    view2131230998 = null;
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
  }
}
