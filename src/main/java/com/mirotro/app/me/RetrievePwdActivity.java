/*
 * Runs the forgot-password step. The user enters an 11-digit phone number, requests a verification
 * code, types a six-character code and submits both. OnClickGetCode checks the number, posts it
 * through identifycode and, on success, starts a 90-second countdown on the code text; isGetCode
 * blocks further requests while it runs. OnClickNext repeats the phone check, checks the code
 * length, posts the number and code through forgotpassword, saves the returned token and opens
 * UpdPwdActivity. The activity registers with EventBus at start, finishes when an EventLogin
 * arrives and unregisters in onDestroy.
 */
package com.mirotro.app.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;
import com.mirotro.app.event.EventLogin;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.login.modle.bean.UserData;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.utils.CharSequenceManager;
import com.mirotro.app.utils.ToastHelper;
import com.mirotro.app.views.VerCodeInputView;

import java.text.MessageFormat;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 找回密码
 * */
public class RetrievePwdActivity extends BaseCompatActivity {

   @BindView(R.id.user_name)
   EditText userNameEdit;
   @BindView(R.id.code_view)
   VerCodeInputView codeInputView;
   @BindView(R.id.get_code_text)
    TextView codeText;
   /**
    * Re-read from the edit text on every click, so each request uses what is typed at that moment.
    */
   private String userName;
   private String codeStr;
   /**
    * Shared by both requests. OnClickGetCode only puts phoneNumber, while OnClickNext clears the
    * map first and then puts phoneNumber and password.
    */
   public HashMap<String, Object> map = new HashMap<>();
   /**
    * True while the countdown runs, and OnClickGetCode returns at once while it is set.
    */
   private boolean isGetCode = false;
   private CountDownTimer timer;
    @Override
    protected int getLayoutId() {
        return R.layout.retrieve_pwd_activity;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        // Matched by the unregister in onDestroy. Without this registration, LoginEvent is never
        // called.
        EventBus.getDefault().register(this);
        codeInputView.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
            @Override
            public void onComplete(String content) {

            }
        });
    }

    @OnClick(R.id.back_layout)
    void OnClickBack(View v){
        finish();
    }

    /**
     * 下一步
     * */
    @OnClick(R.id.next_btn)
    void OnClickNext(View v){
        userName = userNameEdit.getText().toString();
        // Input that is empty, or not both 11 characters long and accepted by isPhoneNumber, stops
        // here with a toast. For example, a 10-digit number fails on length before isPhoneNumber
        // is called.
        if(TextUtils.isEmpty(userName)){
            ToastHelper.customToast("请输入用户名",RetrievePwdActivity.this);
            return;
        }else if(userName.length() == 11 && CharSequenceManager.isPhoneNumber(userName)){

        }else{
            ToastHelper.customToast("手机号码格式不正确",RetrievePwdActivity.this);
            return;
        }
        codeStr = codeInputView.getEditContent();
        // Only presence and length are checked here. For example, 5 characters shows the second
        // toast and 6 characters passes.
        if(TextUtils.isEmpty(codeStr)){
            ToastHelper.customToast("请输入有效的验证码",RetrievePwdActivity.this);
            return;
        }else if(codeStr.length() != 6){
            ToastHelper.customToast("验证码输入错误请重新输入",RetrievePwdActivity.this);
            return;
        }
        // Clearing first removes keys left from earlier requests before the two keys are set.
        map.clear();
        map.put("phoneNumber",userName);
        map.put("password",codeStr);

        NetServiceFactory.getInstance().forgotpassword(map)
                .compose(this.<BaseResponse<UserData>>bindToLifecycle())
                .subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<UserData>>() {
                    @Override
                    public void onNext(BaseResponse<UserData> baseResponse) {
                        // On failure the server's statusMessage is shown and the screen stays
                        // open.
                        if(baseResponse.success) {
                            UserData userData = baseResponse.data;
                            if (userData != null){
                                // If data is null no token is saved, but UpdPwdActivity still
                                // opens.
                                saveToken(userData.getToken()); //登录token保存
                            }
                            startActivity(new Intent(RetrievePwdActivity.this, UpdPwdActivity.class));
                        }else {
                            ToastHelper.customToast(baseResponse.statusMessage,RetrievePwdActivity.this);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginEvent(EventLogin event){
        finish();
    }


    @OnClick(R.id.get_code_text)
    void OnClickGetCode(View v){
        // Ignores taps while the countdown is running.
        if(isGetCode){
            return;
        }
        userName = userNameEdit.getText().toString();
        if(TextUtils.isEmpty(userName)) {
            ToastHelper.customToast("请输入用户名", RetrievePwdActivity.this);
            return;
        }else if(userName.length() == 11 && CharSequenceManager.isPhoneNumber(userName)){

            map.put("phoneNumber",userName);
            NetServiceFactory.getInstance().identifycode(map)
                    .compose(this.<BaseResponse<Object>>bindToLifecycle())
                    .subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<Object>>() {
                        @Override
                        public void onNext(BaseResponse<Object> baseResponse) {
                            if(baseResponse.success) {
                                // The countdown starts only after the server reports success.
                                setSconed();
                            }else {
                                ToastHelper.customToast(baseResponse.statusMessage,RetrievePwdActivity.this);
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }));
        }else{
            ToastHelper.customToast("手机号格式不正确", RetrievePwdActivity.this);
            return ;
        }
    }


    private void setSconed(){

        // Runs 90000 ms in total with a tick every 1000 ms, and the label shows the remaining
        // whole seconds; for example, millisUntilFinished = 45300 shows 45s. isGetCode is set
        // inside onTick rather than before start. Kept in a field so onDestroy can stop it once the
        // views are unbound.
        timer = new CountDownTimer(90000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isGetCode = true;
                codeText.setTextColor(getResources().getColor(R.color.get_code_tv_color));
                codeText.setText("获取验证码( "+ MessageFormat.format("{0}", (millisUntilFinished / 1000))+"s)");
            }
            @Override
            public void onFinish() {
                // Allows code requests again and restores the plain label in colorPrimary.
                isGetCode = false;
                codeText.setTextColor(getResources().getColor(R.color.colorPrimary));
                codeText.setText("获取验证码");
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown, empties map and releases the bus registration made in initView.
        if (timer != null) {
            timer.cancel();
        }
        map.clear();
        EventBus.getDefault().unregister(this);
    }
}
