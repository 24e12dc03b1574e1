/*
 * Base for screens built on RxAppCompatActivity. onCreate sets the layout from getLayoutId(),
 * binds ButterKnife views, then calls initView, so subclasses can use bound views there; onDestroy
 * unbinds them. The token and user-info helpers read and write through PreferenceHelper with this
 * activity as context.
 */
package com.mirotro.app.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.mirotro.app.main.fragment.modle.bean.UserInfo;
import com.mirotro.app.utils.PreferenceHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * <pre>
 *     desc   : Activity基类：布局、ButterKnife绑定、生命周期绑定、登录信息
 * </pre>
 */
public abstract class BaseCompatActivity extends RxAppCompatActivity {

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化界面，视图已绑定
     */
    protected abstract void initView(@Nullable Bundle savedInstanceState);

    /**
     * 全屏：状态栏透明，界面自己绘制标题栏
     */
    protected void setFullScreen(boolean fullScreen) {
        // With false nothing happens; a bar made transparent earlier is not reset.
        if (fullScreen) {
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        }
    }

    public Activity getActivity() {
        return this;
    }

    public String getLoginToken() {
        return PreferenceHelper.getInstance(this).getString(PreferenceHelper.LocalKey.KEY_TOKEN, "");
    }

    /**
     * 保存登录token，null表示退出登录
     */
    public void saveToken(String token) {
        // A null token is stored as an empty string, which getLoginToken also returns when nothing
        // was ever saved, so callers cannot tell the two cases apart.
        PreferenceHelper.getInstance(this).putString(PreferenceHelper.LocalKey.KEY_TOKEN, token == null ? "" : token);
    }

    public void saveUserInfo(UserInfo userInfo) {
        PreferenceHelper.getInstance(this).putObject(PreferenceHelper.LocalKey.KEY_USER, userInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before the binding in onCreate was reached.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
