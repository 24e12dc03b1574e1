/*
 * Binds a subclass's ButterKnife-annotated fields to views found under the given root.
 */
package com.mirotro.app.base;

import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewControl {

    public BaseViewControl(View view) {
        ButterKnife.bind(this, view);
    }
}
