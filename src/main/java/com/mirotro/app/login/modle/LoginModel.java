/*
 * Sends a password login through the shared network service using the caller's request map as is.
 * The call is bound to the given LoginActivity's lifecycle, and the response goes to a
 * CommonSubscriber built on that activity.
 */
package com.mirotro.app.login.modle;

import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.login.LoginActivity;
import com.mirotro.app.login.modle.bean.UserData;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;

import java.util.HashMap;

public class LoginModel implements ILogin {

    @Override
    public void goLogin(HashMap<String, Object> map, ILoginListener listener, LoginActivity loginActivity) {
        // Nothing is validated here; any checks on the map's contents belong to the caller.
        NetServiceFactory.getInstance().login(map)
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
   
}
