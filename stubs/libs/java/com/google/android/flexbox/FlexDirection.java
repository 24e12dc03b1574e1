// Stand-in for Google Flexbox (flexbox-layout): com.google.android.flexbox.FlexDirection. Only the
// direction the app uses: items run left to right.
package com.google.android.flexbox;

public final class FlexDirection {
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
