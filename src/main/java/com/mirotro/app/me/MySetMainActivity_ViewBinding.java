/*
 * Connects MySetMainActivity's three TextView fields and seven click handlers to views found under
 * a root view. Each clickable view is looked up by id, remembered in its own field and given a
 * debouncing listener that calls the matching activity method with the clicked view. unbind
 * reverses this only once: it clears the target, nulls the text fields and removes every listener.
 */
package com.mirotro.app.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class MySetMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null means the bindings are already released.
   */
  private MySetMainActivity target;

  /**
   * One field per clickable view, needed only so unbind can detach listeners; the activity gets no
   * field for any of these views.
   */
  private View backLayoutClickable;
  private View accountLayoutClickable;
  private View notifiLayoutClickable;
  private View userAgreementClickable;
  private View outBtnClickable;
  private View checkLayoutClickable;
  private View cacheLayoutClickable;

  @UiThread
  public MySetMainActivity_ViewBinding(MySetMainActivity target) {
    // The decor view is the lookup root, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySetMainActivity_ViewBinding(final MySetMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has the wrong type, so a layout missing any of these ids fails at bind time
    // rather than later with a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cacheTv'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    // The local view is reassigned for each clickable view, so each one is copied into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnclickBack'");
    backLayoutClickable = view;
    // The debouncing listener ignores repeat clicks until its re-enable step runs on the main
    // thread, so a double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_layout, "method 'OnClickAccount'");
    accountLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickAccount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notifi_layout, "method 'OnClickNotifi'");
    notifiLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickNotifi(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'OnClickUserAgreeement'");
    userAgreementClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickUserAgreeement(p0);
      }
    });
    // Debouncing matters most here and on check_layout: a quick double tap would otherwise open
    // two logout dialogs or send two update requests.
    view = Utils.findRequiredView(source, R.id.out_btn, "method 'OnClickOut'");
    outBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickOut(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_layout, "method 'OnClickSet'");
    checkLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cache_layout, "method 'OnClickCache'");
    cacheLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickCache(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySetMainActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cacheTv = null;
    target.versionTv = null;

    // Removing each listener releases the anonymous classes' reference to the activity held by
    // these views.
    backLayoutClickable.setOnClickListener(null);
    backLayoutClickable = null;
    accountLayoutClickable.setOnClickListener(null);
    accountLayoutClickable = null;
    notifiLayoutClickable.setOnClickListener(null);
    notifiLayoutClickable = null;
    userAgreementClickable.setOnClickListener(null);
    userAgreementClickable = null;
    outBtnClickable.setOnClickListener(null);
    outBtnClickable = null;
    checkLayoutClickable.setOnClickListener(null);
    checkLayoutClickable = null;
    cacheLayoutClickable.setOnClickListener(null);
    cacheLayoutClickable = null;
  }
}
