/*
 * Lighter Activity base on plain AppCompatActivity, with no Rx lifecycle or login helpers.
 * onCreate sets the layout, binds ButterKnife, then calls initView, which gets no saved-state
 * Bundle. onDestroy unbinds the views.
 */
package com.mirotro.app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * <pre>
 *     desc   : 简单Activity基类：布局与ButterKnife绑定后调用initView
 * </pre>
 */
public abstract class BaseQActivity extends AppCompatActivity {

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
