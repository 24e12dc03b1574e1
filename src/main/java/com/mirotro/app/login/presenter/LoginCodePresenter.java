/*
 * Connects a code-login screen to LoginCodeModel. Each call shows the view's loading indicator,
 * passes the request map and activity to the model, and routes the model's listener result back to
 * the view given to the constructor. Login results reach the view through mHandler two seconds
 * late, while code-request results reach it immediately.
 */
package com.mirotro.app.login.presenter;

import android.os.Handler;

import com.mirotro.app.login.LoginCodeActivity;
import com.mirotro.app.login.modle.ILoginListener;
import com.mirotro.app.login.modle.ILogingetCodeListener;
import com.mirotro.app.login.modle.LoginCodeModel;
import com.mirotro.app.login.modle.bean.UserData;
import com.mirotro.app.login.view.ILoginCodeView;

import java.util.HashMap;

public class LoginCodePresenter
{

    private ILoginCodeView mView;
    private LoginCodeModel mModel;

    public LoginCodePresenter(ILoginCodeView loginCodeView)
    {
        mView = loginCodeView;
        mModel = new LoginCodeModel();
    }

    /**
     * Created with the presenter, so it posts to the looper of the thread that built it; the
     * delayed login callbacks run there.
     */
    private Handler mHandler = new Handler();

    /**
     * The map goes to the model unchanged. Both outcomes hide loading and report to the view only
     * after the 2000 ms delay below, so the indicator stays up at least that long after the model
     * answers.
     */
    public void goLogin(HashMap map, LoginCodeActivity activity)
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

    /**
     * Shows loading, then hands the request map to the model's code request; its outcome hides
     * loading at once and goes to getCodeSuccess, or to loginFail with the server's message.
     */
    public void getCode(HashMap map, LoginCodeActivity activity)
    {
        mView.showLoading();//显示加载框
        mModel.goLoginCode(map, new ILogingetCodeListener()
        {
            @Override
            public void getCodeSuccess(String msg)
            {
                mView.hideLoading();
                mView.getCodeSuccess(msg);
            }

            @Override
            public void getCodeFailed(String msg)
            {
                mView.hideLoading();
                mView.loginFail(msg);
            }
        }, activity);

    }

}
