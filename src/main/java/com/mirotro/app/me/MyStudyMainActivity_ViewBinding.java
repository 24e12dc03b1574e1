/*
 * Connects MyStudyMainActivity to its layout. The constructor looks up each view by id, stores it
 * in the matching activity field, and hooks the back control to the activity's OnclickBack; unbind
 * undoes both steps. The one-argument constructor searches the window's decor view, so it can only
 * run after the activity's content view has been set. A binder serves one activity instance and
 * can be unbound only once.
 */
package com.mirotro.app.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mirotro.app.R;

public class MyStudyMainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released, which makes a second
   * unbind call throw.
   */
  private MyStudyMainActivity target;

  /**
   * Kept only so unbind can detach the click listener, because the anonymous listener holds a
   * reference to the activity.
   */
  private View backLayoutView;

  @UiThread
  public MyStudyMainActivity_ViewBinding(MyStudyMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStudyMainActivity_ViewBinding(final MyStudyMainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing from source or the
    // view is not of the given class. A layout change therefore fails here, at bind time, rather
    // than as a null later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'typeText'", TextView.class);
    target.studyText = Utils.findRequiredViewAsType(source, R.id.text_study, "field 'studyText'", TextView.class);
    target.studiedText = Utils.findRequiredViewAsType(source, R.id.text_studied, "field 'studiedText'", TextView.class);
    target.notstudyText = Utils.findRequiredViewAsType(source, R.id.text_notstudy, "field 'notstudyText'", TextView.class);
    target.testedText = Utils.findRequiredViewAsType(source, R.id.text_tested, "field 'testedText'", TextView.class);
    target.studyProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar_study, "field 'studyProgressbar'", ProgressBar.class);
    target.studiedProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar_studied, "field 'studiedProgressbar'", ProgressBar.class);
    target.notstudyProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar_notstudy, "field 'notstudyProgressbar'", ProgressBar.class);
    target.testedProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar_tested, "field 'testedProgressbar'", ProgressBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.networkView = Utils.findRequiredViewAsType(source, R.id.network_view, "field 'networkView'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnclickBack'");
    backLayoutView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // dispatched, which guards against rapid duplicate calls to OnclickBack.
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
    MyStudyMainActivity target = this.target;
    // A second call throws instead of silently doing nothing, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity, so references to the views do not
    // outlive the layout.
    target.mRecyclerView = null;
    target.tvTitle = null;
    target.typeText = null;
    target.studyText = null;
    target.studiedText = null;
    target.notstudyText = null;
    target.testedText = null;
    target.studyProgressbar = null;
    target.studiedProgressbar = null;
    target.notstudyProgressbar = null;
    target.testedProgressbar = null;
    target.emptyView = null;
    target.networkView = null;
    target.smartRefreshLayout = null;

    // Removing the listener breaks the path from the view back to the activity before the view
    // reference is dropped.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
