/*
 * Collects a new password and its confirmation, checks them locally and submits them to the
 * change-password endpoint with the login token. The confirm click reads both fields and runs the
 * checks in order: each field must be non-empty and 6 to 11 characters long, and then the two must
 * match. The first failing check shows a toast and stops. On a successful response the screen
 * shows a toast, starts MainActivity, posts EventLogin on the default EventBus and closes.
 * Otherwise it shows the server's statusMessage.
 */
package com.mirotro.app.me;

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

public class UpdPwdActivity extends BaseCompatActivity {

    @BindView(R.id.pwd_edit)
    EditText pwdEdit;
    @BindView(R.id.confrim_pwd_edit)
    EditText confrimPwdEdit;

    /**
     * These hold the field values read on the most recent confirm click.
     */
    private String pwdStr;
    private String confrimPWd;

    /**
     * Reused across attempts; each submission overwrites both keys before sending.
     */
    public HashMap<String, Object> map = new HashMap<>();

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
    }

    /**
     * The back action is bound to the login_type view id.
     */
    @OnClick(R.id.login_type)
    void OnClickBack(View v) {
        finish();
    }

    @OnClick(R.id.confrim_btn)
    void OnClickConfirm(View v) {
        pwdStr = pwdEdit.getText().toString();
        confrimPWd = confrimPwdEdit.getText().toString();

        if (TextUtils.isEmpty(pwdStr)) {
            ToastHelper.customToast("请输入密码", this);
            return;
        } else if (pwdStr.length() < 6 || pwdStr.length() > 11) {
            ToastHelper.customToast("请输入6-11位的字母或数字密码", this);
            return;
        }
        if (TextUtils.isEmpty(confrimPWd)) {
            ToastHelper.customToast("请输入确认密码", this);
            return;
        } else if (confrimPWd.length() < 6 || confrimPWd.length() > 11) {
            ToastHelper.customToast("请输入6-11位的字母或数字确认密码", this);
            return;
        }
        // The match test comes after both range checks, so a mismatch toast appears only when both
        // entries are 6 to 11 characters long.
        if (!pwdStr.equals(confrimPWd)) {
            ToastHelper.customToast("输入两次密码不一致", this);
            return;
        }
        map.put("newPassword", pwdStr);
        map.put("confirmNewPassword", confrimPWd);
        // bindToLifecycle stops the callback from running after the activity's lifecycle ends.
        NetServiceFactory.getInstance().changepassword(getLoginToken(), map).compose(this.<BaseResponse<Object>>bindToLifecycle())
                .subscribe(new CommonSubscriber(this.getActivity(), true, new Callback<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<Object> objectBaseResponse) {
                // On success, MainActivity is started and EventLogin is posted before this screen
                // finishes.
                if (objectBaseResponse.success) {
                    ToastHelper.customToast("密码修改成功", UpdPwdActivity.this);
                    startActivity(new Intent(UpdPwdActivity.this, MainActivity.class));
                    EventBus.getDefault().post(new EventLogin());
                    finish();
                }else {
                    // On failure the screen stays open and shows the server's message.
                    ToastHelper.customToast(objectBaseResponse.statusMessage, UpdPwdActivity.this);

                }

            }
        }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.upd_pwd_activity;
    }
}
