// Stand-in for ScrollableLayout (cpoopc): com.cpoopc.scrollablelayoutlib.ScrollableHelper, which tells the
// layout whether its current scrollable content is at its top.
package com.cpoopc.scrollablelayoutlib;

import android.view.View;

public class ScrollableHelper {
    private ScrollableContainer container;

    public interface ScrollableContainer {
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        this.container = scrollableContainer;
    }

    /** True when there is no scrollable view or it cannot scroll further up. */
    public boolean isTop() {
        View view = container == null ? null : container.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
