/*
 * Code sign-in. The user enters an 11-digit phone number and requests a verification code; on
 * success a 90-second countdown on the code text blocks further requests. Typing the six-digit code
 * (the code view's onComplete) or tapping login checks the number and the code and signs in with
 * them through LoginCodePresenter. A successful sign-in saves the token and opens MainActivity, or
 * LoginSetPwdActivity (extras "name" = the phone, "code" = the code) when the account has no
 * password yet, as after the first code sign-in of a new number; a failed one shows the server's
 * message. login_type switches to password sign-in and agreement_tv opens the user agreement.
 */
package com.mirotro.app.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirotro.app.MainActivity;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;
import com.mirotro.app.login.modle.bean.UserData;
import com.mirotro.app.login.presenter.LoginCodePresenter;
import com.mirotro.app.login.view.ILoginCodeView;
import com.mirotro.app.me.UserAgreementActivity;
import com.mirotro.app.utils.CharSequenceManager;
import com.mirotro.app.utils.DialogTools;
import com.mirotro.app.utils.ToastHelper;
import com.mirotro.app.views.VerCodeInputView;

import java.text.MessageFormat;
import java.util.HashMap;

/**
 * 验证码登录
 * */
public class LoginCodeActivity extends BaseCompatActivity implements ILoginCodeView {

    @BindView(R.id.code_view)
    VerCodeInputView mCodeView;
    @BindView(R.id.user_num_edit)
    EditText userNumEdit;
    @BindView(R.id.get_code_text)
    TextView codeText;
    private String userName, codeStr;
    public HashMap<String, Object> map = new HashMap<>();
    /**
     * True while the countdown runs, and OnClickGetCode returns at once while it is set.
     */
    private boolean isGetCode = false;
    /**
     * True while a sign-in runs, so the code view's onComplete and a tap on login send it once.
     */
    private boolean isLogin = false;
    private CountDownTimer timer;
    private LoginCodePresenter mPresenter;
    private Dialog mDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_code;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        mDialog = DialogTools.createLoadingDialog(this);
        // Built here, on the UI thread, so the presenter's Handler posts back to it.
        mPresenter = new LoginCodePresenter(this);
        mCodeView.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
            @Override
            public void onComplete(String content) {
                login();
            }
        });
    }

    @OnClick(R.id.get_code_text)
    void OnClickGetCode(View v) {
        // Ignores taps while the countdown is running.
        if (isGetCode) {
            return;
        }
        userName = userNumEdit.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastHelper.customToast("请输入手机号", LoginCodeActivity.this);
            return;
        } else if (userName.length() == 11 && CharSequenceManager.isPhoneNumber(userName)) {
            map.clear();
            map.put("phoneNumber", userName);
            mPresenter.getCode(map, LoginCodeActivity.this);
        } else {
            ToastHelper.customToast("手机号格式不正确", LoginCodeActivity.this);
            return;
        }
    }

    /**
     * 切换到密码登录
     * */
    @OnClick(R.id.login_type)
    void OnClickType(View v) {
        startActivity(new Intent(LoginCodeActivity.this, LoginActivity.class));
        finish();
    }

    @OnClick(R.id.login_btn)
    void OnClickLogin(View v) {
        login();
    }

    @OnClick(R.id.agreement_tv)
    void OnClickAgreement(View v) {
        startActivity(new Intent(LoginCodeActivity.this, UserAgreementActivity.class));
    }

    /**
     * 登录
     * */
    private void login() {
        if (isLogin) {
            return;
        }
        userName = userNumEdit.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastHelper.customToast("请输入手机号", LoginCodeActivity.this);
            return;
        } else if (userName.length() != 11 || !CharSequenceManager.isPhoneNumber(userName)) {
            ToastHelper.customToast("手机号格式不正确", LoginCodeActivity.this);
            return;
        }
        codeStr = mCodeView.getEditContent();
        if (TextUtils.isEmpty(codeStr)) {
            ToastHelper.customToast("请输入有效的验证码", LoginCodeActivity.this);
            return;
        } else if (codeStr.length() != 6) {
            ToastHelper.customToast("验证码输入错误请重新输入", LoginCodeActivity.this);
            return;
        }
        isLogin = true;
        // The server reads the code under the key password, as for forgotpassword.
        map.clear();
        map.put("phoneNumber", userName);
        map.put("password", codeStr);
        mPresenter.goLogin(map, LoginCodeActivity.this);
    }

    private void setSconed() {
        // Runs 90000 ms in total with a tick every 1000 ms, and the label shows the remaining
        // whole seconds. Kept in a field so onDestroy can stop it once the views are unbound.
        timer = new CountDownTimer(90000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isGetCode = true;
                codeText.setTextColor(getResources().getColor(R.color.get_code_tv_color));
                codeText.setText("获取验证码( " + MessageFormat.format("{0}", (millisUntilFinished / 1000)) + "s)");
            }

            @Override
            public void onFinish() {
                isGetCode = false;
                codeText.setTextColor(getResources().getColor(R.color.colorPrimary));
                codeText.setText("获取验证码");
            }
        };
        timer.start();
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
    public void getCodeSuccess(String result) {
        // The code was sent: the countdown starts only after the server reports success.
        setSconed();
    }

    @Override
    public void loginSuccess(UserData data) {
        if (data != null) {
            saveToken(data.getToken()); //登录token保存
        }
        if (data != null && !data.isHasPassword()) {
            // 首次验证码登录，账号还没有密码：先设置密码（用刚保存的token）
            Intent intent = new Intent(LoginCodeActivity.this, LoginSetPwdActivity.class);
            intent.putExtra("name", userName);
            intent.putExtra("code", codeStr);
            startActivity(intent);
        } else {
            startActivity(new Intent(LoginCodeActivity.this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void loginFail(String result) {
        isLogin = false;
        ToastHelper.customToast(result, LoginCodeActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        hideLoading();
        map.clear();
    }
}
