/*
 * Wires MyQuestionsActivity's view fields and click handlers to views found under a root view, and
 * undoes that wiring on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the activity. Two views also get click listeners that forward to
 * the activity's OnclickRight and OnclickBack. unbind must be called once, after binding, and
 * clears both the activity's fields and those listeners.
 */
package com.mirotro.app.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mirotro.app.R;

public class MyQuestionsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MyQuestionsActivity target;

  /**
   * Kept only so unbind can remove the listener from the same view it was attached to.
   */
  private View rightLayoutClickable;
  private View backLayoutClickable;

  @UiThread
  public MyQuestionsActivity_ViewBinding(MyQuestionsActivity target) {
    // Uses the window's decor view as the search root, so this constructor works only after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuestionsActivity_ViewBinding(final MyQuestionsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // right_layout is looked up once as a plain View and then cast to FrameLayout for the field,
    // and the same view gets the click listener, so the description string names both uses for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'OnclickRight'");
    target.rightLayout = Utils.castView(view, R.id.right_layout, "field 'rightLayout'", FrameLayout.class);
    rightLayoutClickable = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable step has run on
    // the main thread, so a fast double tap calls OnclickRight once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickRight(p0);
      }
    });
    target.networkView = Utils.findRequiredViewAsType(source, R.id.network_view, "field 'networkView'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // back_layout has no field on the activity, only a click binding.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnclickBack'");
    backLayoutClickable = view;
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
    MyQuestionsActivity target = this.target;
    // A second unbind fails fast instead of dereferencing already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.rightLayout = null;
    target.networkView = null;
    target.emptyView = null;
    target.smartRefreshLayout = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity held by these
    // views.
    rightLayoutClickable.setOnClickListener(null);
    rightLayoutClickable = null;
    backLayoutClickable.setOnClickListener(null);
    backLayoutClickable = null;
  }
}
