// Stand-in for SmartRefreshLayout 1.0.x: com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater
// (1.0.x spelling), the app-wide factory of footers.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreater {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
