package com.mirotro.app.login.modle.bean;

/**
 * Data of a successful login or password reset (login, lidentifyingLogin, forgotpassword).
 */
public class UserData {

    private String token;

    public String getToken() {
        return token;
    }
}
