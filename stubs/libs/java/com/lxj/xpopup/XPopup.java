// Stand-in for XPopup 1.x: com.lxj.xpopup.XPopup, its Builder taking the options the app sets before
// asCustom(popup).
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {
        private final Context context;
        private int maxHeight;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** Upper bound of the popup's height in pixels; 0 means none. */
        public Builder maxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            this.dismissOnTouchOutside = dismiss;
            return this;
        }

        /** Whether a built-in popup closes after its action; a custom popup (all the app shows) closes itself. */
        public Builder autoDismiss(boolean autoDismiss) {
            return this;
        }

        /** Hands the options to the popup and returns it, ready for show(). */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.applyOptions(maxHeight, dismissOnTouchOutside);
            return popupView;
        }
    }
}
