/*
 * Base for fragments built on RxFragment. onAttach stores the host Context in mContext.
 * onCreateView inflates getLayoutId() and binds ButterKnife to that view, then onViewCreated calls
 * initView, so bound views are ready there. onDestroyView unbinds, because the fragment can
 * outlive its view. The token, user-info and navigation helpers all go through mContext.
 */
package com.mirotro.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirotro.app.main.fragment.modle.bean.UserInfo;
import com.mirotro.app.utils.PreferenceHelper;
import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * <pre>
 *     desc   : Fragment基类：布局、ButterKnife绑定、生命周期绑定、登录信息
 * </pre>
 */
public abstract class BaseCompatFragment extends RxFragment {

    protected Context mContext;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is never cleared, and before the first attach it is null, so the preference and
        // startNewActivity helpers need the fragment to have been attached.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would add it twice.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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

    public String getLoginToken() {
        return PreferenceHelper.getInstance(mContext).getString(PreferenceHelper.LocalKey.KEY_TOKEN, "");
    }

    public void saveUserInfo(UserInfo userInfo) {
        PreferenceHelper.getInstance(mContext).putObject(PreferenceHelper.LocalKey.KEY_USER, userInfo);
    }

    public void startNewActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
