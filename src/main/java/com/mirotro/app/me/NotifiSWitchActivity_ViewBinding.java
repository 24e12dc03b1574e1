/*
 * Binds NotifiSWitchActivity to its layout with ButterKnife. The constructor finds each view under
 * source, assigns it to the activity's fields and attaches debouncing click listeners that forward
 * to the activity's handler methods. unbind reverses all of this. Each clickable view is also kept
 * in a private field here, so unbind can detach its listener after the activity's fields are
 * nulled. The activity's view fields are null until this constructor has run.
 */
package com.mirotro.app.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class NotifiSWitchActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already released.
   */
  private NotifiSWitchActivity target;

  /**
   * Holds the R.id.vedio_img view so unbind can remove its listener; the next four fields do the
   * same for the other clickable views.
   */
  private View view2131231414;

  private View view2131230878;

  private View view2131230819;

  private View view2131230906;

  private View view2131230815;

  private View view2131230823;

  @UiThread
  public NotifiSWitchActivity_ViewBinding(NotifiSWitchActivity target) {
    // Uses the window's decor view as the root, so every id may be found anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifiSWitchActivity_ViewBinding(final NotifiSWitchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view is not a TextView. The
    // quoted text names the field in that failure message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vedio_img, "field 'videoImg' and method 'videoImgClick'");
    target.videoImg = Utils.castView(view, R.id.vedio_img, "field 'videoImg'", ImageView.class);
    view2131231414 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after one it just handled, so
    // a quick double tap calls videoImgClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoImgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.channel_img, "field 'channelImg' and method 'channelImgClick'");
    target.channelImg = Utils.castView(view, R.id.channel_img, "field 'channelImg'", ImageView.class);
    view2131230878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.channelImgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_img, "field 'attentionlImg' and method 'attentionlImgClick'");
    target.attentionlImg = Utils.castView(view, R.id.attention_img, "field 'attentionlImg'", ImageView.class);
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attentionlImgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.conment_img, "field 'conmentlImg' and method 'conmentlImgClick'");
    target.conmentlImg = Utils.castView(view, R.id.conment_img, "field 'conmentlImg'", ImageView.class);
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.conmentlImgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_img, "field 'applyImg' and method 'applyImgClick'");
    target.applyImg = Utils.castView(view, R.id.apply_img, "field 'applyImg'", ImageView.class);
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyImgClick(p0);
      }
    });
    // back_layout has no field in the activity. Only its view is kept here, so unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnclickBack'");
    view2131230823 = view;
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
    NotifiSWitchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.tvTitle = null;
    target.videoImg = null;
    target.channelImg = null;
    target.attentionlImg = null;
    target.conmentlImg = null;
    target.applyImg = null;

    // Listeners are removed from the kept views so that clicks after unbind never reach the
    // activity.
    view2131231414.setOnClickListener(null);
    view2131231414 = null;
    view2131230878.setOnClickListener(null);
    view2131230878 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
  }
}
