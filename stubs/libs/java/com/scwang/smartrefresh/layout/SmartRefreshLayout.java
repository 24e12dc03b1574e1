// Stand-in for SmartRefreshLayout 1.0.x: com.scwang.smartrefresh.layout.SmartRefreshLayout. Pull-to-refresh
// is the support SwipeRefreshLayout's (its content child is the list); load-more starts when the RecyclerView
// inside is scrolled or dragged to its end, shows the default footer below it and calls onLoadmore.
// The app-wide default header/footer creators are kept and called when the layout is attached.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Unlike the library's layout, this one starts a refresh only when a listener is set: with none,
 * the spinner stops at once, where the library's layout calls finishRefresh with a delay of a few
 * seconds.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private static final int FOOTER_HEIGHT_DP = 60;

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshLoadmoreListener listener;
    private RecyclerView list;
    private boolean loading;
    private boolean dragged;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // A drag on a list too short to scroll still goes DRAGGING -> IDLE: that is the pull-up.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                dragged = true;
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE && dragged) {
                dragged = false;
                checkLoadmore(recyclerView);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                checkLoadmore(recyclerView);
            }
        }
    };

    private final OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (listener == null || loading) {
                setRefreshing(false);
                return;
            }
            listener.onRefresh(SmartRefreshLayout.this);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(refreshListener);
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
        return this;
    }

    /** The SwipeRefreshLayout spinner slides over the content and never moves it, which false asks for. */
    @Override
    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        // The spinner stops at once here, while the library's finishRefresh keeps the refresh
        // showing until about a second has passed since it started.
        setRefreshing(false);
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        // The footer is hidden and the content snaps back with no animation, where the library's
        // layout slides them back.
        loading = false;
        if (footer != null) {
            footer.getView().setVisibility(GONE);
            View content = contentOf(list);
            if (content != null) {
                content.setTranslationY(0);
            }
        }
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header == null && sHeaderCreater != null) {
            header = sHeaderCreater.createRefreshHeader(getContext(), this);
            if (header != null) {
                header.onInitialized(this);
            }
        }
        // With no default creator set, this layout has no footer at all, and load-more then shows
        // nothing; the library's layout falls back to a BallPulseFooter.
        if (footer == null && sFooterCreater != null) {
            footer = sFooterCreater.createRefreshFooter(getContext(), this);
            if (footer != null) {
                footer.getView().setVisibility(GONE);
                addView(footer.getView());
            }
        }
        RecyclerView found = findList(this);
        if (found != list) {
            if (list != null) {
                list.removeOnScrollListener(scrollListener);
            }
            list = found;
            if (list != null) {
                list.addOnScrollListener(scrollListener);
            }
        }
    }

    /**
     * SwipeRefreshLayout tells its listener when the spinner's slide-in animation ends, and Robolectric
     * never delivers that end: a refresh that a pull on the list started is told here.
     */
    @Override
    public void onStopNestedScroll(View target) {
        boolean refreshing = isRefreshing();
        super.onStopNestedScroll(target);
        if (!refreshing && isRefreshing()) {
            refreshListener.onRefresh();
        }
    }

    @Override
    public boolean canChildScrollUp() {
        return super.canChildScrollUp() || (list != null && list.canScrollVertically(-1));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (footer != null) {
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            int height = Math.round(FOOTER_HEIGHT_DP * getResources().getDisplayMetrics().density);
            footer.getView().measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (footer != null) {
            View view = footer.getView();
            int bottomEdge = getMeasuredHeight() - getPaddingBottom();
            view.layout(getPaddingLeft(), bottomEdge - view.getMeasuredHeight(),
                    getPaddingLeft() + view.getMeasuredWidth(), bottomEdge);
        }
    }

    private void checkLoadmore(RecyclerView recyclerView) {
        if (listener == null || loading || isRefreshing() || recyclerView.canScrollVertically(1)) {
            return;
        }
        loading = true;
        if (footer != null) {
            View view = footer.getView();
            view.setVisibility(VISIBLE);
            View content = contentOf(recyclerView);
            if (content != null && footer.getSpinnerStyle() == SpinnerStyle.Translate) {
                content.setTranslationY(-view.getMeasuredHeight());
            }
        }
        listener.onLoadmore(this);
    }

    /** The direct child of this layout that holds the list. */
    private View contentOf(View view) {
        while (view != null && view.getParent() != this) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    private RecyclerView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (footer != null && child == footer.getView()) {
                continue;
            }
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
