/*
 * Connects MineFragment to its inflated layout. The constructor looks up each view by id in the
 * given root, stores typed views in the fragment's fields and attaches debouncing click listeners
 * that forward to the fragment's handler methods. Every view that gets a listener is also kept in
 * a private field, so unbind can later detach exactly those listeners. The constructor must run
 * once the layout exists, and unbind may run only once: a second call throws.
 */
package com.mirotro.app.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null also marks the binding as
   * already cleared.
   */
  private MineFragment target;

  /**
   * Only views that received a click listener are held here, so unbind can remove their listeners.
   * Views bound only to fields, such as the text views and msgImg, need no entry.
   */
  private View vipImgView;
  private View headImgView;
  private View vipTextView;
  private View myVideoView;
  private View myStudyView;
  private View myCacheView;
  private View mySetView;
  private View myQuestionsView;
  private View myExamView;
  private View floowLayoutView;
  private View fansLayoutView;
  private View myDynamicsLayoutView;
  private View rightLayoutView;
  private View myHistoryView;
  private View integraLayoutView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // A scratch variable reused for each view that needs both lookup and listener setup, before it
    // is copied into its own field.
    View view;
    target.nameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'nameText'", TextView.class);
    target.remarkText = Utils.findRequiredViewAsType(source, R.id.user_remark_text, "field 'remarkText'", TextView.class);
    target.newsText = Utils.findRequiredViewAsType(source, R.id.news_text, "field 'newsText'", TextView.class);
    target.floowText = Utils.findRequiredViewAsType(source, R.id.floow_text, "field 'floowText'", TextView.class);
    target.fansText = Utils.findRequiredViewAsType(source, R.id.fans_text, "field 'fansText'", TextView.class);
    target.integralText = Utils.findRequiredViewAsType(source, R.id.integral_text, "field 'integralText'", TextView.class);
    target.wText = Utils.findRequiredViewAsType(source, R.id.w_text, "field 'wText'", TextView.class);
    // For a view that has both a field and a handler, the view is found once as a plain View. It
    // is then cast for the fragment field and kept for unbind. The description names both the
    // field and the method, so a lookup error mentions both.
    view = Utils.findRequiredView(source, R.id.vip_img, "field 'vipImg' and method 'OnClickVipImg'");
    target.vipImg = Utils.castView(view, R.id.vip_img, "field 'vipImg'", ImageView.class);
    vipImgView = view;
    // The listener captures the final target parameter, not the field, so a click still reaches
    // this fragment instance. It passes the clicked view to the handler. The debouncing base class
    // drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickVipImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_img, "field 'headImg' and method 'OnClickHead'");
    target.headImg = Utils.castView(view, R.id.iv_head_img, "field 'headImg'", ImageView.class);
    headImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickHead(p0);
      }
    });
    // msgImg has a field but no handler, so it is neither kept here nor touched in unbind beyond
    // clearing the fragment field.
    target.msgImg = Utils.findRequiredViewAsType(source, R.id.msg_img, "field 'msgImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vip_text, "field 'vipText' and method 'OnClickVipText'");
    target.vipText = Utils.castView(view, R.id.vip_text, "field 'vipText'", TextView.class);
    vipTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickVipText(p0);
      }
    });
    // From here on, each view has only a handler and no fragment field. It is kept solely so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.my_video, "method 'OnClickVideo'");
    myVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_study, "method 'OnClickStudy'");
    myStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickStudy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_cache, "method 'OnClickCache'");
    myCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickCache(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_set, "method 'OnClickSet'");
    mySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_questions, "method 'OnClickMyquestion'");
    myQuestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickMyquestion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_exam, "method 'OnClickExam'");
    myExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickExam(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.floow_layout, "method 'OnClickFloow'");
    floowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickFloow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_layout, "method 'OnClickFans'");
    fansLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickFans(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_dynamics_layout, "method 'OnClickDynamics'");
    myDynamicsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickDynamics(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_layout, "method 'OnClickRight'");
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRight(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_history, "method 'OnClickHistory'");
    myHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickHistory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integra_layout, "method 'OnClickIntegra'");
    integraLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickIntegra(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it clears the fragment's view fields, then removes and drops every
   * listener this binding attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before any clearing. A second unbind call then
    // fails fast with the IllegalStateException below instead of failing part way through.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fragment fields leaves the fragment with no references to views from this
    // layout once it is unbound.
    target.nameText = null;
    target.remarkText = null;
    target.newsText = null;
    target.floowText = null;
    target.fansText = null;
    target.integralText = null;
    target.wText = null;
    target.vipImg = null;
    target.headImg = null;
    target.msgImg = null;
    target.vipText = null;

    // Each listener is removed before its view reference is dropped. The listeners capture the
    // fragment, so detaching them stops these views from calling into it after unbind.
    vipImgView.setOnClickListener(null);
    vipImgView = null;
    headImgView.setOnClickListener(null);
    headImgView = null;
    vipTextView.setOnClickListener(null);
    vipTextView = null;
    myVideoView.setOnClickListener(null);
    myVideoView = null;
    myStudyView.setOnClickListener(null);
    myStudyView = null;
    myCacheView.setOnClickListener(null);
    myCacheView = null;
    mySetView.setOnClickListener(null);
    mySetView = null;
    myQuestionsView.setOnClickListener(null);
    myQuestionsView = null;
    myExamView.setOnClickListener(null);
    myExamView = null;
    floowLayoutView.setOnClickListener(null);
    floowLayoutView = null;
    fansLayoutView.setOnClickListener(null);
    fansLayoutView = null;
    myDynamicsLayoutView.setOnClickListener(null);
    myDynamicsLayoutView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
    myHistoryView.setOnClickListener(null);
    myHistoryView = null;
    integraLayoutView.setOnClickListener(null);
    integraLayoutView = null;
  }
}
