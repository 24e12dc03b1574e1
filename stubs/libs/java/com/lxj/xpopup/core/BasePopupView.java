// Stand-in for XPopup 1.x: com.lxj.xpopup.core.BasePopupView. On the first show() the subclass's
// getImplLayoutId() layout is inflated into this view and onCreate() is called; show() puts the view,
// full screen over a dim shadow, in a Dialog of its own; a tap on the shadow (if allowed) or Back closes it.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    private View implView;
    private Dialog dialog;
    private int maxHeight;
    private boolean dismissOnTouchOutside = true;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(SHADOW_COLOR);
    }

    protected abstract int getImplLayoutId();

    /** Called once, after the layout is inflated, before the popup first shows. */
    protected void onCreate() {
    }

    /** Where the popup's own layout sits on the screen. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Called by XPopup.Builder.asCustom. */
    public void applyOptions(int maxHeight, boolean dismissOnTouchOutside) {
        this.maxHeight = maxHeight;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        if (implView == null) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            ((LayoutParams) implView.getLayoutParams()).gravity = getPopupGravity();
            addView(implView);
            onCreate();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        dialog.show();
        return this;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShow()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        if (child == implView && maxHeight > 0) {
            int size = Math.min(MeasureSpec.getSize(parentHeightMeasureSpec), maxHeight);
            int mode = MeasureSpec.getMode(parentHeightMeasureSpec);
            parentHeightMeasureSpec = MeasureSpec.makeMeasureSpec(size,
                    mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : mode);
        }
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    /** Touches the popup's own views leave unhandled end here; one released on the shadow closes it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside && implView != null) {
            Rect rect = new Rect();
            implView.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }
}
