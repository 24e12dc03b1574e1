/*
 * Defines a login call taking request parameters, a result listener and the LoginActivity.
 */
package com.mirotro.app.login.modle;

import com.mirotro.app.login.LoginActivity;

import java.util.HashMap;

public interface ILogin {




    void goLogin(HashMap<String, Object> map, ILoginListener listener, LoginActivity activity);
}
