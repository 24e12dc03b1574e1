/*
 * A callback pair reporting a login result: user data on success, a message on failure.
 */
package com.mirotro.app.login.modle;

import com.mirotro.app.login.modle.bean.UserData;

public interface ILoginCodeListener {


    void loginSuccess(UserData data);

    void loginFailed(String msg);
}
