/*
 * Connects a login screen's view to LoginModel. goLogin shows loading, hands the request map and
 * activity to the model, and posts either result to the view through mHandler after 2000 ms.
 * Loading is hidden just before the result is reported, so the indicator stays up two seconds past
 * the model's answer.
 */
package com.mirotro.app.login.presenter;

import android.os.Handler;

import com.mirotro.app.login.LoginActivity;
import com.mirotro.app.login.modle.ILoginListener;
import com.mirotro.app.login.modle.LoginModel;
import com.mirotro.app.login.modle.bean.UserData;
import com.mirotro.app.login.view.ILoginView;

import java.util.HashMap;

public class LoginPresenter
{

    private ILoginView mView;
    private LoginModel mModel;

    public LoginPresenter(ILoginView loginView)
    {
        mView = loginView;
        mModel = new LoginModel();
    }

    /**
     * Bound to the looper of the thread that builds the presenter; both delayed callbacks run
     * there.
     */
    private Handler mHandler = new Handler();

    public void goLogin(HashMap map, LoginActivity activity)
    {
        mView.showLoading();//显示加载框
        mModel.goLogin(map, new ILoginListener()
        {
            @Override
            public void loginSuccess(UserData data)
            {
                mHandler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mView.hideLoading();
                        mView.loginSuccess(data);
                    }
                }, 2000);
            }

            @Override
            public void loginFailed(String result)
            {
                mHandler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mView.hideLoading();
                        mView.loginFail(result);
                    }
                }, 2000);
            }
        }, activity);

    }
}
