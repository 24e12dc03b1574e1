/*
 * Connects a CommentDetailsActivity's views to its fields and click handlers through Butter Knife,
 * and undoes that on unbind. The constructor fills eleven view fields on the activity and attaches
 * debouncing listeners to five clickable views, each of which forwards to the matching handler
 * method. Two views, the comment image and the user avatar, serve both as a field and as a click
 * target. The clickable views are kept in fields here so that unbind can remove their listeners
 * after clearing the activity's fields.
 */
package com.mirotro.app.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mirotro.app.R;

public class CommentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what turns a repeated unbind into an exception.
   */
  private CommentDetailsActivity target;

  /**
   * Each view field below is kept only so unbind can detach the listener placed on that view.
   */
  private View view7f0801a8;

  private View view7f0800b7;

  private View view7f080053;

  private View view7f0800bf;

  private View view7f080292;

  @UiThread
  public CommentDetailsActivity_ViewBinding(CommentDetailsActivity target) {
    // Looks up views under the window's decor view, so the activity's layout must already be set
    // and must contain every id used below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailsActivity_ViewBinding(final CommentDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.nametv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nametv'", TextView.class);
    target.timetv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timetv'", TextView.class);
    // A single lookup serves both the field and the click handler, and castView then checks that
    // the view really is an ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.comment_img, "field 'commentImg' and method 'OnclickImg'");
    target.commentImg = Utils.castView(view, R.id.comment_img, "field 'commentImg'", ImageView.class);
    view7f0801a8 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap opens the detail screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickImg(p0);
      }
    });
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'likeTv'", TextView.class);
    target.likeImg = Utils.findRequiredViewAsType(source, R.id.like_img, "field 'likeImg'", ImageView.class);
    // The avatar is also both a field and a click target, bound the same way as the comment image.
    view = Utils.findRequiredView(source, R.id.user_img, "field 'userImg' and method 'OnClickUser'");
    target.userImg = Utils.castView(view, R.id.user_img, "field 'userImg'", ImageView.class);
    view7f0800b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickUser(p0);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which combines the lookup and the
    // type check in one call.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.applyEv = Utils.findRequiredViewAsType(source, R.id.activity_search_edt, "field 'applyEv'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The back, like and send views receive only a listener and no activity field, since the
    // activity handles them only through their click methods.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnclickBack'");
    view7f080053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_layout, "method 'OnClickLike'");
    view7f0800bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickLike(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_text, "method 'OnClickSend'");
    view7f080292 = view;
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
    CommentDetailsActivity target = this.target;
    // Calling unbind twice throws here instead of failing later on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops them from holding the views once the binding ends.
    target.tvTitle = null;
    target.nametv = null;
    target.timetv = null;
    target.commentImg = null;
    target.contentText = null;
    target.likeTv = null;
    target.likeImg = null;
    target.userImg = null;
    target.smartRefreshLayout = null;
    target.applyEv = null;
    target.mRecyclerView = null;

    // Removing each listener drops the reference that its anonymous class holds to the activity.
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
    view7f0800b7.setOnClickListener(null);
    view7f0800b7 = null;
    view7f080053.setOnClickListener(null);
    view7f080053 = null;
    view7f0800bf.setOnClickListener(null);
    view7f0800bf = null;
    view7f080292.setOnClickListener(null);
    view7f080292 = null;
  }
}
