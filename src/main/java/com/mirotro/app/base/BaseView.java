/*
 * Contract for a view that is handed the presenter object driving it.
 */
package com.mirotro.app.base;

import android.support.annotation.Keep;

@Keep
public interface BaseView<T> {
    void setPresenter(T presenter);
}
