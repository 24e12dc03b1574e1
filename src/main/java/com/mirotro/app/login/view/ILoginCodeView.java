/*
 * Callbacks the code-login presenter drives: loading on and off, login result, and the
 * code-request success message.
 */
package com.mirotro.app.login.view;

import com.mirotro.app.login.modle.bean.UserData;

public interface ILoginCodeView
{
    void showLoading();

    void hideLoading();

    void loginSuccess(UserData data);

    void loginFail(String result);

    void getCodeSuccess(String result);
}
