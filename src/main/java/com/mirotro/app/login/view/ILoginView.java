/*
 * Callbacks a login presenter drives: showing and hiding loading, and login success or failure.
 */
package com.mirotro.app.login.view;

import com.mirotro.app.login.modle.bean.UserData;

public interface ILoginView
{
    void showLoading();

    void hideLoading();

    void loginSuccess(UserData data);

    void loginFail(String result);
}
