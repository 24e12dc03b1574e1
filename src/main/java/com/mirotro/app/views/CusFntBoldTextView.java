/*
 * TextView that, in each of its three constructors, sets its typeface to the bold PingFang font
 * loaded from the app's assets.
 */
package com.mirotro.app.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Custom Text Bold set.
 */
public class CusFntBoldTextView extends AppCompatTextView {

    public CusFntBoldTextView(Context context) {
        super(context);
        init();
    }
    public CusFntBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CusFntBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Skipped in the layout editor, where isInEditMode is true, so previews keep the default
        // font. Each instance loads its own Typeface from assets.
        if (!isInEditMode()) {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/PingFang Bold.ttf");
            setTypeface(tf);
        }
    }
}
