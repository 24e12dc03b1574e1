/*
 * Connects PublishVideoActivity's annotated fields and click handlers to views in the layout. The
 * constructor looks up each required view by id, assigns it to the activity's field, and attaches
 * debouncing listeners that forward clicks to OnclickBack, OnClickChose and OnClickUpd. The
 * clicked views are kept in fields so that unbind can detach their listeners. unbind clears the
 * activity's view fields and this object's own references, and a second call throws.
 */
package com.mirotro.app.publish_video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotro.app.R;
import com.mirotro.app.views.CusFntTextView;
import com.mirotro.app.views.FlexView;
import com.mirotro.app.views.MyCustomVideoPlayer;

public class PublishVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a repeated unbind is detected.
   */
  private PublishVideoActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners.
   */
  private View view2131230823;

  private View view2131230888;

  private View view2131231396;

  @UiThread
  public PublishVideoActivity_ViewBinding(PublishVideoActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishVideoActivity_ViewBinding(final PublishVideoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, naming the field in the
    // message.
    target.tagFlexview = Utils.findRequiredViewAsType(source, R.id.activity_publish_video_flexView, "field 'tagFlexview'", FlexView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", MyCustomVideoPlayer.class);
    target.mChoseText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'mChoseText'", CusFntTextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvTitleCount = Utils.findRequiredViewAsType(source, R.id.tv_title_count, "field 'tvTitleCount'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.tvInfoCount = Utils.findRequiredViewAsType(source, R.id.tv_info_count, "field 'tvInfoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnclickBack'");
    view2131230823 = view;
    // The debouncing listener calls doClick for the first click in a burst, so rapid taps do not
    // repeat the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chose_layout, "method 'OnClickChose'");
    view2131230888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickChose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upd_text, "method 'OnClickUpd'");
    view2131231396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickUpd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishVideoActivity target = this.target;
    // Unbinding twice is rejected instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagFlexview = null;
    target.videoPlayer = null;
    target.mChoseText = null;
    target.rightTitle = null;
    target.etTitle = null;
    target.tvTitleCount = null;
    target.etInfo = null;
    target.tvInfoCount = null;

    view2131230823.setOnClickListener(null);
    view2131230823 = null;
    view2131230888.setOnClickListener(null);
    view2131230888 = null;
    view2131231396.setOnClickListener(null);
    view2131231396 = null;
  }
}
