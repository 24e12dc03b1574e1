// Stand-in for NiceImageView (shehuan): com.shehuan.niv.NiceImageView. The app only loads images into it,
// so it is a plain ImageView (no rounded-corner or border attributes).
package com.shehuan.niv;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class NiceImageView extends AppCompatImageView {

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
