/*
 * A ScrollView subclass that adds no behaviour: its three constructors only forward their
 * arguments, so it lays out and scrolls exactly like the platform class.
 */
package com.mirotro.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * <pre>
 *     desc   : 详情页的滚动容器（s_view）
 * </pre>
 * 目前没有页面监听它的滚动，所以只是一个普通的ScrollView。
 */
public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
