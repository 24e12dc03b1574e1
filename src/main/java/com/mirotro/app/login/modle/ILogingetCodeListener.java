/*
 * A single callback that delivers user data once a code request succeeds.
 */
package com.mirotro.app.login.modle;

import com.mirotro.app.login.modle.bean.UserData;

public interface ILogingetCodeListener {


    void getCodeSuccess(UserData data);

}
