// Stand-in for SmartRefreshLayout 1.0.x: com.scwang.smartrefresh.layout.api.RefreshHeader. In this stand-in
// the pull spinner is the support SwipeRefreshLayout's own; a header styles it.
package com.scwang.smartrefresh.layout.api;

import android.support.v4.widget.SwipeRefreshLayout;

public interface RefreshHeader {
    /** Called once when the layout takes this header: apply its look to the layout's spinner. */
    void onInitialized(SwipeRefreshLayout layout);
}
