/*
 * Connects each widget field of TrackMainAdapter.ViewHolder to its view inside an inflated row,
 * and can later clear those fields. ButterKnife.bind(this, itemView) in the holder's constructor
 * finds this class by the holder's class name plus "_ViewBinding" and calls its constructor. The
 * constructor looks up each field by resource id under the source view. unbind detaches the
 * holder, nulls every field, and may succeed only once for each binding.
 */
package com.mirotro.app.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class TrackMainAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. unbind sets it to null, and a null value here is how a second
   * unbind is detected.
   */
  private TrackMainAdapter.ViewHolder target;

  /**
   * Each lookup throws if its id is missing under source or if the view found has a different
   * class. The quoted string names the field in that error. The row layout must therefore hold all
   * 23 ids with matching widget classes, or building any holder fails.
   */
  @UiThread
  public TrackMainAdapter$ViewHolder_ViewBinding(TrackMainAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameText = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameText'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'headImg'", ImageView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.channelName = Utils.findRequiredViewAsType(source, R.id.channel_name, "field 'channelName'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'videoImg'", ImageView.class);
    target.remarkText = Utils.findRequiredViewAsType(source, R.id.remark_text, "field 'remarkText'", TextView.class);
    target.likeText = Utils.findRequiredViewAsType(source, R.id.like_text, "field 'likeText'", TextView.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'commentText'", TextView.class);
    target.sharetText = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'sharetText'", TextView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", LinearLayout.class);
    target.userayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'userayout'", LinearLayout.class);
    target.floowImg = Utils.findRequiredViewAsType(source, R.id.floow_img, "field 'floowImg'", ImageView.class);
    // Several field names differ from their ids: userReamrkText2 reads remar_text and userImg2
    // reads img_head. Renaming an id means editing it both here and in the holder's @BindView
    // annotation.
    target.userReamrkText2 = Utils.findRequiredViewAsType(source, R.id.remar_text, "field 'userReamrkText2'", TextView.class);
    target.userName2 = Utils.findRequiredViewAsType(source, R.id.user_name2, "field 'userName2'", TextView.class);
    target.userImg2 = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'userImg2'", ImageView.class);
    target.userImg1 = Utils.findRequiredViewAsType(source, R.id.user_head1, "field 'userImg1'", ImageView.class);
    target.userName1 = Utils.findRequiredViewAsType(source, R.id.user_name1, "field 'userName1'", TextView.class);
    target.likeImg = Utils.findRequiredViewAsType(source, R.id.like_img, "field 'likeImg'", ImageView.class);
    target.ramerkText1 = Utils.findRequiredViewAsType(source, R.id.user_remark_text1, "field 'ramerkText1'", TextView.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'likeLayout'", LinearLayout.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackMainAdapter.ViewHolder target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the null check above catches any
    // later call.
    this.target = null;

    // Once unbind has run, any use of these holder fields throws a NullPointerException until the
    // holder is bound again.
    target.nameText = null;
    target.headImg = null;
    target.commentLayout = null;
    target.channelName = null;
    target.contentText = null;
    target.timeText = null;
    target.videoImg = null;
    target.remarkText = null;
    target.likeText = null;
    target.commentText = null;
    target.sharetText = null;
    target.videoLayout = null;
    target.userayout = null;
    target.floowImg = null;
    target.userReamrkText2 = null;
    target.userName2 = null;
    target.userImg2 = null;
    target.userImg1 = null;
    target.userName1 = null;
    target.likeImg = null;
    target.ramerkText1 = null;
    target.likeLayout = null;
    target.shareLayout = null;
  }
}
