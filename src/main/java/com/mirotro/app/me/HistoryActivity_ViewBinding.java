/*
 * Connects HistoryActivity to its layout. The constructor finds each required view by id under a
 * root view, assigns the annotated fields and attaches click listeners that call the activity's
 * handler methods. Every view that gets a listener is also kept in a field of this class so unbind
 * can detach it. unbind clears the fields and listeners, and calling it a second time throws.
 */
package com.mirotro.app.me;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mirotro.app.R;

public class HistoryActivity_ViewBinding implements Unbinder {
    private HistoryActivity target;

    private View view2131230929;
    private View view2131230947;
    private View view2131230823;
    private View view2131231257;

    @UiThread
    public HistoryActivity_ViewBinding(HistoryActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        // edit_tv is both a field and a click target, so it is found once, cast for the field, and
        // given the listener.
        view = Utils.findRequiredView(source, R.id.edit_tv, "field 'tvEdit' and method 'OnClickEdit'");
        target.tvEdit = Utils.castView(view, R.id.edit_tv, "field 'tvEdit'", TextView.class);
        view2131230947 = view;
        // The debouncing listener ignores repeated taps that arrive before the previous click has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickEdit(p0);
            }
        });
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        target.networkView = Utils.findRequiredViewAsType(source, R.id.network_view, "field 'networkView'", LinearLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
        target.allImg = Utils.findRequiredViewAsType(source, R.id.all_img, "field 'allImg'", ImageView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // back_layout, select_all and del_text are click targets only, so no activity field is
        // assigned for them.
        view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnclickBack'");
        view2131230823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnclickBack(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_all, "method 'OnClickAll'");
        view2131231257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickAll(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_text, "method 'OnClickDel'");
        view2131230929 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickDel(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryActivity target = this.target;
        // target is nulled on the first call, so a second call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.mRecyclerView = null;
        target.tvEdit = null;
        target.emptyView = null;
        target.networkView = null;
        target.bottomLayout = null;
        target.allImg = null;
        target.smartRefreshLayout = null;

        // Removing each listener drops the link from the view back to the activity through the
        // anonymous listener.
        view2131230947.setOnClickListener(null);
        view2131230947 = null;
        view2131230823.setOnClickListener(null);
        view2131230823 = null;
        view2131231257.setOnClickListener(null);
        view2131231257 = null;
        view2131230929.setOnClickListener(null);
        view2131230929 = null;
    }
}
