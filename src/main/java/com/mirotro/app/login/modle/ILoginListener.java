/*
 * Receives a login outcome: the user data on success or a message on failure.
 */
package com.mirotro.app.login.modle;

import com.mirotro.app.login.modle.bean.UserData;

public interface ILoginListener {


    void loginSuccess(UserData data);

    void loginFailed(String msg);
}
