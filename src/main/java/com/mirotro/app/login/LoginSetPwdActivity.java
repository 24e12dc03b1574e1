/*
 * Lets the user enter a new password twice. On confirm, both entries are checked locally, put into
 * the shared request map and sent with the login token to the change-password service. A
 * successful response posts an EventLogin on the default EventBus and moves to MainActivity, while
 * an unsuccessful one shows the server's status message. The name and code from the launching
 * intent are kept in fields when the view is set up.
 */
package com.mirotro.app.login;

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
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.utils.ToastHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LoginSetPwdActivity extends BaseCompatActivity {
    @BindView(R.id.pwd_edit)
    EditText pwdEdit;
    @BindView(R.id.confrim_pwd_edit)
    EditText confrimPwdEdit;
    private String userName,codeStr, pwdStr,confrimPWd;
    /**
     * Reused across confirm taps: each valid tap overwrites the same two keys before sending, so
     * no stale value survives a retry.
     */
    public HashMap<String, Object> map = new HashMap<>();
    @Override
    protected int getLayoutId() {
        return R.layout.login_set_pwd_activity;
    }
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        // getStringExtra yields null for an extra the launching intent did not supply.
        userName = getIntent().getStringExtra("name");
        codeStr = getIntent().getStringExtra("code");
    }
    @OnClick(R.id.login_type)
    void OnClickBack(View v) {
        // Back from this screen always goes to MainActivity and finishes this one, rather than
        // returning to the previous screen.
        startActivity(new Intent(LoginSetPwdActivity.this, MainActivity.class));
        finish();
    }
    @OnClick(R.id.confrim_btn)
    void OnClickConfirm(View v){
        pwdStr = pwdEdit.getText().toString();
        confrimPWd = confrimPwdEdit.getText().toString();
        // Checks run in order and stop at the first failure with a toast: empty password, password
        // length, empty confirmation, confirmation length, then mismatch.
        if (TextUtils.isEmpty(pwdStr)) {
            ToastHelper.customToast("请输入密码", LoginSetPwdActivity.this);
            return;
        }
        // Accepted length is 6 to 11 characters inclusive, so a 5-character entry is rejected and
        // an 11-character one passes; only the length is checked, not which characters are used.
        if ((pwdStr.length() < 6) || (pwdStr.length() > 11)) {
            ToastHelper.customToast("请输入6-11位的字母或数字密码", LoginSetPwdActivity.this);
            return;
        }
        if (TextUtils.isEmpty(confrimPWd)) {
            ToastHelper.customToast("请输入确认密码", LoginSetPwdActivity.this);
            return;
        }
        if ((confrimPWd.length() < 6) || (confrimPWd.length() > 11)) {
            ToastHelper.customToast("请输入6-11位的字母或数字确认密码", LoginSetPwdActivity.this);
            return;
        }
        // Reached only when both entries passed their own checks, so equal strings here means the
        // single shared value is valid.
        if(!pwdStr.equals(confrimPWd)){
            ToastHelper.customToast("输入两次密码不一致", LoginSetPwdActivity.this);
            return;
        }
        map.put("newPassword", pwdStr);
        map.put("confirmNewPassword", confrimPWd);
        changePwd();
    }
    private void changePwd(){
        // The call is bound to this activity's lifecycle, so its subscription ends when the
        // activity is torn down.
        NetServiceFactory.getInstance().changepassword(getLoginToken(),map)
                .compose(bindToLifecycle())
                .subscribe(new CommonSubscriber<>(LoginSetPwdActivity.this, true, new Callback<BaseResponse<Object>>() {
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onNext(BaseResponse<Object> data) {
                        if(data.success){
                            // Posted before navigating, so registered subscribers are told of the
                            // login as this screen finishes.
                            EventBus.getDefault().post(new EventLogin());
                            startActivity(new Intent(LoginSetPwdActivity.this, MainActivity.class));
                            finish();
                        }else{
                            // A response with success false arrives in onNext rather than onError;
                            // its statusMessage is shown and the user stays here to retry.
                            ToastHelper.customToast(data.statusMessage, LoginSetPwdActivity.this);
                        }
                    }
                }));
    }
}
