/*
 * Connects MorePageActivity's annotated fields and back handler to layout views, and later undoes
 * those links. The one-argument constructor searches the window's decor view. The two-argument one
 * looks up each required view by id, fills the list and title fields, and wires the back layout to
 * OnclickBack through a debouncing listener. unbind clears the target, the fields and the
 * listener, and may run only once.
 */
package com.mirotro.app.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class MorePageActivity_ViewBinding implements Unbinder {
  private MorePageActivity target;

  private View view2131230823;

  @UiThread
  public MorePageActivity_ViewBinding(MorePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorePageActivity_ViewBinding(final MorePageActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_more_page_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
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
    MorePageActivity target = this.target;
    // A second call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;

    view2131230823.setOnClickListener(null);
    view2131230823 = null;
  }
}
