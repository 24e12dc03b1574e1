/*
 * Connects HomePageActivity to its layout. The constructor looks up each required view by id under
 * a root view, assigns the activity's view fields, and attaches debouncing click listeners that
 * call the activity's handlers. The views that receive listeners are kept in this class's own
 * fields. This lets unbind detach the listeners after it clears the activity's fields. unbind can
 * run only once, because it nulls target first and a repeat call throws.
 */
package com.mirotro.app.me;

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

public class HomePageActivity_ViewBinding implements Unbinder {
    private HomePageActivity target;

    /**
     * One field per view given a click listener, kept only so unbind can remove that listener.
     */
    private View view2131230993;
    private View view2131230978;
    private View view2131230991;
    private View view2131231098;
    private View view2131231264;
    private View view2131230964;
    private View view2131230823;

    @UiThread
    public HomePageActivity_ViewBinding(HomePageActivity target) {
        // Without an explicit root, the window's decor view is used, covering the entire activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType fails if the id is absent or the view is not of the stated
        // class, and the quoted text names the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.sendText = Utils.findRequiredViewAsType(source, R.id.send_text, "field 'sendText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
        // sendLine and examineLine are bound as plain Views, so no cast is made.
        target.sendLine = Utils.findRequiredView(source, R.id.send_line, "field 'sendLine'");
        target.examineText = Utils.findRequiredViewAsType(source, R.id.examine_text, "field 'examineText'", TextView.class);
        target.examineLine = Utils.findRequiredView(source, R.id.examine_line, "field 'examineLine'");
        target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
        target.remarkText = Utils.findRequiredViewAsType(source, R.id.remark_text, "field 'remarkText'", TextView.class);
        // floow_text, fans_text, floow_img and more_layout each serve as a field and a click
        // target. Each is found once, cast for its field, and given the listener.
        view = Utils.findRequiredView(source, R.id.floow_text, "field 'floowText' and method 'OnClickFloowUser'");
        target.floowText = Utils.castView(view, R.id.floow_text, "field 'floowText'", TextView.class);
        view2131230993 = view;
        // The debouncing listener drops rapid repeat taps, so each handler runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickFloowUser(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fans_text, "field 'fansText' and method 'OnClickFansUser'");
        target.fansText = Utils.castView(view, R.id.fans_text, "field 'fansText'", TextView.class);
        view2131230978 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickFansUser(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.floow_img, "field 'floowImg' and method 'OnClickFloow'");
        target.floowImg = Utils.castView(view, R.id.floow_img, "field 'floowImg'", ImageView.class);
        view2131230991 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickFloow(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_layout, "field 'moreLayout' and method 'OnClickMore'");
        target.moreLayout = Utils.castView(view, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
        view2131231098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickMore(p0);
            }
        });
        // contentLayout and constraintLayout are found by ids whose names differ from the field
        // names. The quoted text is what identifies the field in any error.
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.activity_safe_main_content_layout, "field 'contentLayout'", LinearLayout.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.activity_safe_main_constr_layout, "field 'constraintLayout'", ConstraintLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        target.networkView = Utils.findRequiredViewAsType(source, R.id.network_view, "field 'networkView'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // send_layout, examine_layout and back_layout are click targets only, with no field
        // assigned in the activity.
        view = Utils.findRequiredView(source, R.id.send_layout, "method 'OnClickSend'");
        view2131231264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickSend(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.examine_layout, "method 'OnClickExamine'");
        view2131230964 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickExamine(p0);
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
        HomePageActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree.
        target.mRecyclerView = null;
        target.sendText = null;
        target.titleText = null;
        target.sendLine = null;
        target.examineText = null;
        target.examineLine = null;
        target.userImg = null;
        target.nameText = null;
        target.remarkText = null;
        target.floowText = null;
        target.fansText = null;
        target.floowImg = null;
        target.moreLayout = null;
        target.contentLayout = null;
        target.constraintLayout = null;
        target.emptyView = null;
        target.networkView = null;
        target.smartRefreshLayout = null;

        // Listeners are removed before the stored views are released, so no view keeps calling
        // into the activity.
        view2131230993.setOnClickListener(null);
        view2131230993 = null;
        view2131230978.setOnClickListener(null);
        view2131230978 = null;
        view2131230991.setOnClickListener(null);
        view2131230991 = null;
        view2131231098.setOnClickListener(null);
        view2131231098 = null;
        view2131231264.setOnClickListener(null);
        view2131231264 = null;
        view2131230964.setOnClickListener(null);
        view2131230964 = null;
        view2131230823.setOnClickListener(null);
        view2131230823 = null;
    }
}
