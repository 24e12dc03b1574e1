/*
 * Reports a code request: the server's message once the code is sent, or its message on failure.
 */
package com.mirotro.app.login.modle;

public interface ILogingetCodeListener {


    void getCodeSuccess(String msg);

    void getCodeFailed(String msg);

}
