// Stand-in for SmartRefreshLayout 1.0.x: com.scwang.smartrefresh.layout.constant.SpinnerStyle. Only the
// style the app picks: Translate, the content moves up by the footer's height while it shows.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
