/*
 * Defines two calls bound to a LoginCodeActivity: one logs in with a request map, and one requests
 * a verification code.
 */
package com.mirotro.app.login.modle;

import com.mirotro.app.login.LoginCodeActivity;

import java.util.HashMap;

public interface ILoginCode {




    void goLogin(HashMap<String, Object> map, ILoginListener listener, LoginCodeActivity activity);

    void goLoginCode(HashMap<String, Object> map, ILogingetCodeListener listener, LoginCodeActivity activity);
}
