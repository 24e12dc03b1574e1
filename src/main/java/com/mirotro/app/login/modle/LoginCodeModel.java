/*
 * Sends the code-based login call and the code-request call through the shared network service,
 * each using the caller's request map unchanged. Both requests are bound to the given activity's
 * lifecycle and subscribed with a CommonSubscriber built on that activity, so they end with it.
 * Responses arrive in the Callback methods.
 */
package com.mirotro.app.login.modle;

import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.login.LoginCodeActivity;
import com.mirotro.app.login.modle.bean.UserData;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;

import java.util.HashMap;

public class LoginCodeModel implements ILoginCode {

    @Override
    public void goLogin(HashMap<String, Object> map, ILoginListener listener, LoginCodeActivity loginActivity) {
        // The activity parameter supplies both the lifecycle binding and the CommonSubscriber
        // context, so it must still be alive when this is called.
        NetServiceFactory.getInstance().lidentifyingLogin(map)
                .compose(loginActivity.bindToLifecycle())
                .subscribe(new CommonSubscriber<>(loginActivity, true, new Callback<BaseResponse<UserData>>() {
                    @Override
                    public void onError(Throwable e) {
                        listener.loginFailed(e.getMessage());
                    }
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onNext(BaseResponse<UserData> data) {
                        if (data.success) {
                            listener.loginSuccess(data.data);
                        } else {
                            listener.loginFailed(data.statusMessage);
                        }
                    }
                }));
    }

    @Override
    public void goLoginCode(HashMap<String, Object> map, ILogingetCodeListener listener, LoginCodeActivity loginActivity) {
        // Takes the map exactly as the caller builds it; no keys are added or checked here.
        NetServiceFactory.getInstance().identifycode(map)
                .compose(loginActivity.bindToLifecycle())
                .subscribe(new CommonSubscriber<>(loginActivity, true, new Callback<BaseResponse<Object>>() {
                    @Override
                    public void onError(Throwable e) {
                        listener.getCodeFailed(e.getMessage());
                    }
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onNext(BaseResponse<Object> data) {
                        if (data.success) {
                            listener.getCodeSuccess(data.statusMessage);
                        } else {
                            listener.getCodeFailed(data.statusMessage);
                        }
                    }
                }));
    }

}
