/*
 * Callback that BaseTitleActivity runs instead of finishing when its back button is clicked.
 */
package com.mirotro.app.base;

import android.support.annotation.Keep;
import android.view.View;

@Keep
public interface IBaseBackClickListener {
    void onClick(View v);
}
