// Stand-in for SmartRefreshHeader 1.0.x: com.scwang.smartrefresh.header.MaterialHeader. The Material
// spinner itself is the support SwipeRefreshLayout's; this header carries its colours onto it.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader implements RefreshHeader {
    private int[] colors;

    public MaterialHeader(Context context) {
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        this.colors = colors;
        return this;
    }

    /** The wave behind the spinner: the SwipeRefreshLayout spinner draws none, which is what false asks for. */
    public MaterialHeader setShowBezierWave(boolean show) {
        return this;
    }

    @Override
    public void onInitialized(SwipeRefreshLayout layout) {
        if (colors != null && colors.length > 0) {
            layout.setColorSchemeColors(colors);
        }
    }
}
