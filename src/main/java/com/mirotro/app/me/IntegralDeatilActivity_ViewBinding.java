/*
 * Binds IntegralDeatilActivity's back button. A debouncing click listener on back_layout calls
 * OnclickBack. The view is kept in a field so unbind can remove the listener. unbind nulls target
 * first, so calling it again throws.
 */
package com.mirotro.app.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotro.app.R;

public class IntegralDeatilActivity_ViewBinding implements Unbinder {
    private IntegralDeatilActivity target;

    private View view2131230823;

    @UiThread
    public IntegralDeatilActivity_ViewBinding(IntegralDeatilActivity target) {
        // Searches under the window's decor view, so back_layout can sit anywhere in the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralDeatilActivity_ViewBinding(final IntegralDeatilActivity target, View source) {
        this.target = target;

        View view;
        // Fails if back_layout is missing, and the quoted text names the handler method in the
        // error.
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
        IntegralDeatilActivity target = this.target;
        // Throws on a repeat call, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        view2131230823.setOnClickListener(null);
        view2131230823 = null;
    }
}
