/*
 * Wires the video detail screen's views into fields of the activity and routes taps on seven views
 * to the activity's handler methods. Construction looks up each view by resource id under a root
 * view, casts it to the field's type and assigns it. It fails with an exception naming the field
 * or method if the id is absent. Views that carry a click handler are also kept in this object's
 * own fields, so unbind can later clear the listeners it installed. Unbind is allowed once after
 * construction; it nulls every bound field on the activity and detaches each listener.
 */
package com.mirotro.app.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotro.app.R;
import com.mirotro.app.views.FlexView;
import com.mirotro.app.views.MyCustomVideoPlayer;
import com.mirotro.app.views.ObservableScrollView;

public class VideoDeatilActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private VideoDeatilActivity target;

  /**
   * This and the six fields below keep each clickable view so unbind can remove its listener,
   * including views that are bound only for a method and never stored on the activity.
   */
  private View layoutCacheView;

  private View userImgView;

  private View floowImgView;

  private View backLayoutView;

  private View commentLayoutView;

  private View likeLayoutView;

  private View shareLayoutView;

  @UiThread
  public VideoDeatilActivity_ViewBinding(VideoDeatilActivity target) {
    // With no root given, the lookups search the window's decor view, that is, the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDeatilActivity_ViewBinding(final VideoDeatilActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is not found under source; the
    // quoted text names the field for that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", MyCustomVideoPlayer.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'allLayout'", LinearLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.s_view, "field 'mScrollview'", ObservableScrollView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
    // A view that is both a field and a click target is looked up once as a plain View, cast for
    // the field, then given a listener.
    view = Utils.findRequiredView(source, R.id.layout_cache, "field 'layoutCache' and method 'OnCache'");
    target.layoutCache = Utils.castView(view, R.id.layout_cache, "field 'layoutCache'", LinearLayout.class);
    layoutCacheView = view;
    // ButterKnife's debouncing listener ignores a further click until the pending one has been
    // handled, so one burst of taps does not run the handler repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnCache(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_img, "field 'userImg' and method 'OnClickUser'");
    target.userImg = Utils.castView(view, R.id.user_img, "field 'userImg'", ImageView.class);
    userImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickUser(v);
      }
    });
    target.channelText = Utils.findRequiredViewAsType(source, R.id.channel_text, "field 'channelText'", TextView.class);
    target.remarkText = Utils.findRequiredViewAsType(source, R.id.remark_text, "field 'remarkText'", TextView.class);
    target.likeText = Utils.findRequiredViewAsType(source, R.id.like_text, "field 'likeText'", TextView.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'commentText'", TextView.class);
    target.shareText = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'shareText'", TextView.class);
    target.detailText = Utils.findRequiredViewAsType(source, R.id.detail_text, "field 'detailText'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.floow_img, "field 'floowImg' and method 'OnClickFloow'");
    target.floowImg = Utils.castView(view, R.id.floow_img, "field 'floowImg'", ImageView.class);
    floowImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickFloow(v);
      }
    });
    target.likeImg = Utils.findRequiredViewAsType(source, R.id.like_img, "field 'likeImg'", ImageView.class);
    target.titleRemarkTv = Utils.findRequiredViewAsType(source, R.id.title_remark_tv, "field 'titleRemarkTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameTv'", TextView.class);
    target.mFlexView = Utils.findRequiredViewAsType(source, R.id.activity_publish_video_flexView, "field 'mFlexView'", FlexView.class);
    target.bixueImg = Utils.findRequiredViewAsType(source, R.id.bixue_img, "field 'bixueImg'", ImageView.class);
    target.kaoshiImg = Utils.findRequiredViewAsType(source, R.id.kaoshi_img, "field 'kaoshiImg'", ImageView.class);
    // The back, comment, like and share targets have no activity field; only the listener binds
    // them, which is why their views are held here alone.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnclickBack'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_layout, "method 'OnClickComment'");
    commentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickComment(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_layout, "method 'OnLikeLayout'");
    likeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnLikeLayout(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_layout, "method 'OnClickShare'");
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickShare(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDeatilActivity target = this.target;
    // Throws on a second call: target is nulled right after this check, so a binding cannot be
    // unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field bound above, so the activity holds no view references after
    // unbinding.
    target.mRecyclerView = null;
    target.videoPlayer = null;
    target.allLayout = null;
    target.mScrollview = null;
    target.videoLayout = null;
    target.layoutCache = null;
    target.userImg = null;
    target.channelText = null;
    target.remarkText = null;
    target.likeText = null;
    target.commentText = null;
    target.shareText = null;
    target.detailText = null;
    target.tvCache = null;
    target.floowImg = null;
    target.likeImg = null;
    target.titleRemarkTv = null;
    target.nameTv = null;
    target.mFlexView = null;
    target.bixueImg = null;
    target.kaoshiImg = null;

    // Listeners are removed from the kept views, and then each view reference held here is dropped
    // too.
    layoutCacheView.setOnClickListener(null);
    layoutCacheView = null;
    userImgView.setOnClickListener(null);
    userImgView = null;
    floowImgView.setOnClickListener(null);
    floowImgView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    commentLayoutView.setOnClickListener(null);
    commentLayoutView = null;
    likeLayoutView.setOnClickListener(null);
    likeLayoutView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
  }
}
