// Stand-in for SmartRefreshLayout 1.0.x: com.scwang.smartrefresh.layout.api.RefreshLayout, the layout as the
// listeners and default creators see it (only the member the app calls through it).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Whether the content follows the header while it is pulled down. */
    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);
}
