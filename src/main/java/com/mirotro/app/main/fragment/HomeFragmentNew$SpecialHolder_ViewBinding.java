/*
 * Attaches the nine view fields a SpecialHolder uses for a video card to the views in its item
 * view, and clears them all on unbind. The fields range from click areas and texts to image views
 * and two badge images.
 */
package com.mirotro.app.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class HomeFragmentNew$SpecialHolder_ViewBinding implements Unbinder {
  private HomeFragmentNew.SpecialHolder target;

  @UiThread
  public HomeFragmentNew$SpecialHolder_ViewBinding(HomeFragmentNew.SpecialHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so the item layout must contain all nine ids with views of the
    // stated types. Otherwise construction throws, and the message names the field.
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'allLayout'", LinearLayout.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'userLayout'", LinearLayout.class);
    target.channelName = Utils.findRequiredViewAsType(source, R.id.channel_name, "field 'channelName'", TextView.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoName'", TextView.class);
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'videoImg'", ImageView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'headImg'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.bixueImg = Utils.findRequiredViewAsType(source, R.id.bixue_img, "field 'bixueImg'", ImageView.class);
    target.kaoshiImg = Utils.findRequiredViewAsType(source, R.id.kaoshi_img, "field 'kaoshiImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentNew.SpecialHolder target = this.target;
    // unbind can succeed only once, because a second call finds target already null and throws.
    // The fields are cleared so the holder no longer references the card's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allLayout = null;
    target.userLayout = null;
    target.channelName = null;
    target.videoName = null;
    target.videoImg = null;
    target.headImg = null;
    target.timeText = null;
    target.bixueImg = null;
    target.kaoshiImg = null;
  }
}
