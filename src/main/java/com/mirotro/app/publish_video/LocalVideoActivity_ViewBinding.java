/*
 * Connects LocalVideoActivity's three bound view fields to views found in the layout by id. It
 * also routes clicks on back_layout to OnclickBack through a debouncing listener. unbind nulls
 * those fields and the listener, and a second unbind throws because the target has already been
 * cleared.
 */
package com.mirotro.app.publish_video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class LocalVideoActivity_ViewBinding implements Unbinder {
    private LocalVideoActivity target;

    private View backLayoutView;

    @UiThread
    public LocalVideoActivity_ViewBinding(LocalVideoActivity target) {
        // This form searches the activity's whole decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocalVideoActivity_ViewBinding(LocalVideoActivity target, View source) {
        this.target = target;

        // A required lookup throws when the id is missing or the view has another type; the quoted
        // field name goes into the error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_local_video_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.activity_local_video_no_data, "field 'noDataView'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.back_layout, "method 'OnclickBack'");
        this.backLayoutView = view;
        // The debouncing listener ignores taps that come too close together, so a quick double tap
        // on back calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnclickBack(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LocalVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the exception above.
        this.target = null;

        target.recyclerView = null;
        target.noDataView = null;
        target.rightTitle = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        this.backLayoutView.setOnClickListener(null);
        this.backLayoutView = null;
    }
}
