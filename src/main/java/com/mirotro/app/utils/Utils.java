/*
 * Converts dp to whole pixels using the context's screen density.
 */
package com.mirotro.app.utils;

import android.content.Context;

/**
 * <pre>
 *     desc   : 尺寸换算
 * </pre>
 */
public final class Utils {

    private Utils() {
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5, which truncates to
        // 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
