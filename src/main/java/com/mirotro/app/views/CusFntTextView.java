/*
 * TextView that, in each of its three constructors, sets its typeface to the medium PingFang font
 * loaded from the app's assets.
 */
package com.mirotro.app.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Custom Text Font Medium set.
 */
public class CusFntTextView extends AppCompatTextView {

    public CusFntTextView(Context context) {
        super(context);
        init();
    }
    public CusFntTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CusFntTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Skipped in the layout editor, where isInEditMode is true, so previews keep the default
        // font. Each instance loads its own Typeface from assets.
        if (!isInEditMode()) {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/PingFang Medium.ttf");
            setTypeface(tf);
        }
    }
}
