/*
 * Wires CachePlayActivity's @BindView fields and its back-button handler to views under a root
 * view, and undoes both in unbind. The constructor fills every field through required lookups and
 * attaches a debouncing listener to back_layout that calls OnclickBack. unbind clears the fields
 * and the listener so the views can be released, and it may run only once.
 */
package com.mirotro.app.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotro.app.R;
import com.mirotro.app.views.FlexView;
import com.mirotro.app.views.MyCustomVideoPlayer;
import com.mirotro.app.views.ObservableScrollView;

public class CachePlayActivity_ViewBinding implements Unbinder {
  private CachePlayActivity target;

  /**
   * Held only so that unbind can detach the back_layout click listener.
   */
  private View view2131230823;

  @UiThread
  public CachePlayActivity_ViewBinding(CachePlayActivity target) {
    // The one-argument form searches the window's decor view, so it works only after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CachePlayActivity_ViewBinding(final CachePlayActivity target, View source) {
    this.target = target;

    View view;
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", MyCustomVideoPlayer.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.s_view, "field 'mScrollview'", ObservableScrollView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.channelText = Utils.findRequiredViewAsType(source, R.id.channel_text, "field 'channelText'", TextView.class);
    target.remarkText = Utils.findRequiredViewAsType(source, R.id.remark_text, "field 'remarkText'", TextView.class);
    target.detailText = Utils.findRequiredViewAsType(source, R.id.detail_text, "field 'detailText'", TextView.class);
    target.titleRemarkTv = Utils.findRequiredViewAsType(source, R.id.title_remark_tv, "field 'titleRemarkTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameTv'", TextView.class);
    target.mFlexView = Utils.findRequiredViewAsType(source, R.id.activity_publish_video_flexView, "field 'mFlexView'", FlexView.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnclickBack'");
    view2131230823 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls OnclickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CachePlayActivity target = this.target;
    // A second unbind throws here, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.mScrollview = null;
    target.userImg = null;
    target.channelText = null;
    target.remarkText = null;
    target.detailText = null;
    target.titleRemarkTv = null;
    target.nameTv = null;
    target.mFlexView = null;

    view2131230823.setOnClickListener(null);
    view2131230823 = null;
  }
}
