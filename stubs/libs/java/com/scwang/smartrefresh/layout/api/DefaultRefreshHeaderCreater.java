// Stand-in for SmartRefreshLayout 1.0.x: com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater
// (1.0.x spelling), the app-wide factory of headers.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreater {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
