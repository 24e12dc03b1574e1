/*
 * A RecyclerView that adds only isTop; its three constructors pass their arguments straight to
 * RecyclerView.
 */
package com.mirotro.app.main.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * <pre>
 *     desc   : 能告诉 MyScrollableHelper 自己是否滚到顶部的列表
 * </pre>
 */
public class FindRecyclerView extends RecyclerView {

    public FindRecyclerView(Context context) {
        super(context);
    }

    public FindRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FindRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 内容在最顶部（不能再向上滚）时为 true，空列表也算顶部
     */
    public boolean isTop() {
        // Direction -1 asks about scrolling up, so the result is true when no more content lies
        // above.
        return !canScrollVertically(-1);
    }
}
