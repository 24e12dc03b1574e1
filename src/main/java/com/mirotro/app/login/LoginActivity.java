/*
 * Password sign-in. The user enters an 11-digit phone number and a password; OnClickLogin checks both
 * (a toast for an empty or malformed number or an empty password), puts them into the request map
 * and hands it to LoginPresenter. A successful sign-in saves the token and opens MainActivity; a
 * failed one shows the server's message. login_type switches to code sign-in, forget_pwd_text opens
 * RetrievePwdActivity and agreement_tv the user agreement. The screen also finishes when an
 * EventLogin arrives, i.e. when a forgotten password was reset and MainActivity opened from there.
 */
package com.mirotro.app.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirotro.app.MainActivity;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;
import com.mirotro.app.event.EventLogin;
import com.mirotro.app.login.modle.bean.UserData;
import com.mirotro.app.login.presenter.LoginPresenter;
import com.mirotro.app.login.view.ILoginView;
import com.mirotro.app.me.RetrievePwdActivity;
import com.mirotro.app.me.UserAgreementActivity;
import com.mirotro.app.utils.CharSequenceManager;
import com.mirotro.app.utils.DialogTools;
import com.mirotro.app.utils.ToastHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 密码登录
 * */
public class LoginActivity extends BaseCompatActivity implements ILoginView {

    @BindView(R.id.user_num_edit)
    EditText userNumEdit;
    @BindView(R.id.pwd_edit)
    EditText pwdEdit;
    private String userName, pwdStr;
    public HashMap<String, Object> map = new HashMap<>();
    private LoginPresenter mPresenter;
    private Dialog mDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        EventBus.getDefault().register(this);
        mDialog = DialogTools.createLoadingDialog(this);
        // Built here, on the UI thread, so the presenter's Handler posts back to it.
        mPresenter = new LoginPresenter(this);
    }

    /**
     * 登录
     * */
    @OnClick(R.id.login_btn)
    void OnClickLogin(View v) {
        userName = userNumEdit.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastHelper.customToast("请输入手机号", LoginActivity.this);
            return;
        } else if (userName.length() != 11 || !CharSequenceManager.isPhoneNumber(userName)) {
            ToastHelper.customToast("手机号格式不正确", LoginActivity.this);
            return;
        }
        pwdStr = pwdEdit.getText().toString();
        if (TextUtils.isEmpty(pwdStr)) {
            ToastHelper.customToast("请输入密码", LoginActivity.this);
            return;
        }
        map.clear();
        map.put("phoneNumber", userName);
        map.put("password", pwdStr);
        mPresenter.goLogin(map, LoginActivity.this);
    }

    /**
     * 切换到验证码登录
     * */
    @OnClick(R.id.login_type)
    void OnClickType(View v) {
        startActivity(new Intent(LoginActivity.this, LoginCodeActivity.class));
        finish();
    }

    /**
     * 忘记密码
     * */
    @OnClick(R.id.forget_pwd_text)
    void OnClickForgetPwd(View v) {
        startActivity(new Intent(LoginActivity.this, RetrievePwdActivity.class));
    }

    @OnClick(R.id.agreement_tv)
    void OnClickAgreement(View v) {
        startActivity(new Intent(LoginActivity.this, UserAgreementActivity.class));
    }

    @Override
    public void showLoading() {
        if (!isFinishing()) {
            mDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void loginSuccess(UserData data) {
        if (data != null) {
            saveToken(data.getToken()); //登录token保存
        }
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void loginFail(String result) {
        ToastHelper.customToast(result, LoginActivity.this);
    }

    /**
     * 找回密码并设置新密码后，主界面已打开
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginEvent(EventLogin event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
        map.clear();
        EventBus.getDefault().unregister(this);
    }
}
