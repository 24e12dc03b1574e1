/*
 * Receives title-bar tab clicks with the tab's zero-based index, in the order the tabs were
 * passed.
 */
package com.mirotro.app.base;

import android.view.View;

public interface IBaseTitleBarTabClickListener {

    /**
     * 带位置点击事件
     * @param view
     * @param position
     */
    void onClick(View view, int position);
}
