/*
 * Stops user swiping on a ViewPager by neither intercepting nor consuming touches, so touches go
 * to the pages' own views and pages change only from code. The one-argument setCurrentItem is sent
 * to the non-animated variant; a direct setCurrentItem(item, true) call still animates.
 */
package com.mirotro.app.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * <pre>
 *     desc   : 不能左右滑动的ViewPager，只由底部标签切换页面
 * </pre>
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 不拦截触摸，滑动交给页面内的视图
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * 自己也不处理滑动
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also lets touches that land on the pager itself pass up to its parent.
        return false;
    }

    /**
     * 点标签直接跳到该页，不做滑动动画（否则会划过中间的页）
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
