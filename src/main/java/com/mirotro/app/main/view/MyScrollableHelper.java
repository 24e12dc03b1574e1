/*
 * Scrollable helper that remembers which container was last set as current, so isTop can inspect
 * that container's scrollable view. A FindRecyclerView decides for itself whether it is at the
 * top.
 */
package com.mirotro.app.main.view;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;

public class MyScrollableHelper extends ScrollableHelper {
    private ScrollableContainer container;

    @Override
    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        super.setCurrentScrollableContainer(scrollableContainer);
        // isTop reads this field, so a container must be set before isTop is called.
        this.container = scrollableContainer;
    }

    @Override
    public boolean isTop() {
        // A container with no scrollable view counts as being at the top, and views other than
        // FindRecyclerView fall back to the base check.
        if(container.getScrollableView() == null){
            return true;
        }
        if(container.getScrollableView() instanceof FindRecyclerView){
            boolean top = ((FindRecyclerView) container.getScrollableView()).isTop();
            if(top){
                return true;
            }else{
                return false;
            }
        }
        return super.isTop();
    }
}
