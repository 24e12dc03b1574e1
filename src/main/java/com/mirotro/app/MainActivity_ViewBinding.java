/*
 * Wires MainActivity's layout views into its fields and routes the four tab views' clicks to its
 * onClickNavigate methods. The constructor looks up each view by id under a source view and fails
 * if a view is missing or has the wrong type. It keeps its own reference to each clickable view.
 * unbind reverses this, clearing the activity's fields and the click listeners, and may be called
 * only once.
 */
package com.mirotro.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotro.app.views.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View homeView;
  private View mineView;
  private View videoView;
  private View channelView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a NoScrollViewPager; the quoted text names the
    // field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.navigate_home, "field 'mNavigateHomeView' and method 'onClickNavigateHome'");
    target.mNavigateHomeView = Utils.castView(view, R.id.navigate_home, "field 'mNavigateHomeView'", CheckedTextView.class);
    // Kept here so unbind can still remove the listener after the activity's field has been
    // cleared.
    homeView = view;
    // DebouncingOnClickListener drops a click that follows too closely on a previous one, so a
    // rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNavigateHome(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigate_mine, "field 'mNavigateMineView' and method 'onClickNavigateMine'");
    target.mNavigateMineView = Utils.castView(view, R.id.navigate_mine, "field 'mNavigateMineView'", CheckedTextView.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNavigateMine(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigate_video, "field 'mNavigateVideoView' and method 'onClickNavigateVideo'");
    target.mNavigateVideoView = Utils.castView(view, R.id.navigate_video, "field 'mNavigateVideoView'", CheckedTextView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNavigateVideo(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigate_channel, "field 'mNavigateChannelView' and method 'onClickNavigateChannel'");
    target.mNavigateChannelView = Utils.castView(view, R.id.navigate_channel, "field 'mNavigateChannelView'", CheckedTextView.class);
    channelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNavigateChannel(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is set to null just below, so a second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mNavigateHomeView = null;
    target.mNavigateMineView = null;
    target.mNavigateVideoView = null;
    target.mNavigateChannelView = null;

    // Removing the listeners lets the views drop the inner classes, which hold a reference to
    // target.
    homeView.setOnClickListener(null);
    homeView = null;
    mineView.setOnClickListener(null);
    mineView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    channelView.setOnClickListener(null);
    channelView = null;
  }
}
