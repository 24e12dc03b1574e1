// Stand-in for Google Flexbox (flexbox-layout): com.google.android.flexbox.FlexWrap: whether items that do
// not fit on the current row start a new one.
package com.google.android.flexbox;

public final class FlexWrap {
    public static final int NOWRAP = 0;
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
