package com.mirotro.app.login.modle.bean;

/**
 * Data of a successful login or password reset (login, lidentifyingLogin, forgotpassword).
 */
public class UserData {

    private String token;
    /**
     * False for an account made by its first code login, which has no password yet.
     */
    private boolean hasPassword;

    public String getToken() {
        return token;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }
}
