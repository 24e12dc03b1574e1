/*
 * Connects SafetyMainActivity's annotated fields and click handlers to the views in its layout.
 * The constructor looks up each required view by id, failing when a view is missing or has the
 * wrong type, and stores it in the activity's field. It also attaches click listeners that forward
 * to OnClickCourse, OnClickVideo, OnclickBack and onClickFollow. The four clickable views are kept
 * in fields so unbind can detach their listeners; unbind then nulls every bound field and can run
 * only once.
 */
package com.mirotro.app.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mirotro.app.R;

public class SafetyMainActivity_ViewBinding implements Unbinder {
    private SafetyMainActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View view2131230773;
    private View view2131230782;
    private View view2131230786;
    private View view2131230823;

    @UiThread
    public SafetyMainActivity_ViewBinding(SafetyMainActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SafetyMainActivity_ViewBinding(final SafetyMainActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_safe_train_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mainTv = Utils.findRequiredViewAsType(source, R.id.activity_safe_main_safe_tips_tv, "field 'mainTv'", TextView.class);
        target.courseTv = Utils.findRequiredViewAsType(source, R.id.activity_safe_train_course_tv, "field 'courseTv'", TextView.class);
        target.fansNumTv = Utils.findRequiredViewAsType(source, R.id.activity_safe_main_follower_counts_value, "field 'fansNumTv'", TextView.class);
        target.remarkText = Utils.findRequiredViewAsType(source, R.id.activity_safe_main_safe_people_tips_tv, "field 'remarkText'", TextView.class);
        target.courseTvLine = Utils.findRequiredView(source, R.id.activity_safe_train_course_tv_line, "field 'courseTvLine'");
        target.videoTv = Utils.findRequiredViewAsType(source, R.id.activity_safe_train_video_tv, "field 'videoTv'", TextView.class);
        target.videoTvLine = Utils.findRequiredView(source, R.id.activity_safe_train_video_tv_line, "field 'videoTvLine'");
        target.countsTv = Utils.findRequiredViewAsType(source, R.id.activity_safe_main_view_counts_value, "field 'countsTv'", TextView.class);
        // The follow icon is both a bound field and a click target, so one lookup serves both;
        // castView checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.activity_safe_main_follow_iv, "field 'followImg' and method 'onClickFollow'");
        target.followImg = Utils.castView(view, R.id.activity_safe_main_follow_iv, "field 'followImg'", ImageView.class);
        view2131230773 = view;
        // The debouncing listener collapses rapid repeated clicks into one call of the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFollow(p0);
            }
        });
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.activity_safe_main_content_layout, "field 'contentLayout'", LinearLayout.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.activity_safe_main_constr_layout, "field 'constraintLayout'", ConstraintLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        target.networkView = Utils.findRequiredViewAsType(source, R.id.network_view, "field 'networkView'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // The course, video and back layouts have no fields; they are looked up only to attach
        // their click handlers.
        view = Utils.findRequiredView(source, R.id.activity_safe_train_course_layout, "method 'OnClickCourse'");
        view2131230782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickCourse(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_safe_train_video_layout, "method 'OnClickVideo'");
        view2131230786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickVideo(p0);
            }
        });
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
        SafetyMainActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the activity stop holding views after unbinding.
        target.tvTitle = null;
        target.mRecyclerView = null;
        target.mainTv = null;
        target.courseTv = null;
        target.fansNumTv = null;
        target.remarkText = null;
        target.courseTvLine = null;
        target.videoTv = null;
        target.videoTvLine = null;
        target.countsTv = null;
        target.followImg = null;
        target.contentLayout = null;
        target.constraintLayout = null;
        target.emptyView = null;
        target.networkView = null;
        target.smartRefreshLayout = null;

        // Each stored view has its listener removed, so a late click can't reach the unbound
        // activity.
        view2131230773.setOnClickListener(null);
        view2131230773 = null;
        view2131230782.setOnClickListener(null);
        view2131230782 = null;
        view2131230786.setOnClickListener(null);
        view2131230786 = null;
        view2131230823.setOnClickListener(null);
        view2131230823 = null;
    }
}
