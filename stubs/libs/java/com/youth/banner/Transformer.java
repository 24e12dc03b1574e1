// Stand-in for Banner 1.4.x (youth): com.youth.banner.Transformer, the page animations by class. Only the
// one the app picks: Default, the plain slide of ViewPager.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public final class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    private Transformer() {
    }

    /** The plain slide: each page keeps its place, fully opaque, unscaled. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(0);
            page.setAlpha(1);
            page.setScaleX(1);
            page.setScaleY(1);
        }
    }
}
