/*
 * Shows a splash screen, gets the basic permissions, then routes to login or the main screen.
 * onStart asks for the permissions each time it runs. Once they are held, whether already or after
 * the user grants them, start runs a two-second timer. When it ends, the timer opens LoginActivity
 * if no token is stored and MainActivity otherwise, then finishes the splash. Denied permissions
 * are only logged, and the splash stays open. onStop cancels the timer, so leaving the splash opens
 * nothing, and coming back starts it again.
 */
package com.mirotro.app;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.LogUtils;
import com.mirotro.app.common.PermissionsConfig;
import com.mirotro.app.login.LoginActivity;
import com.mirotro.app.utils.PreferenceHelper;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    private static final int PERMISSIONS = 594;
    private static final String TAG = "SplashActivity";

    private String token;
    // The running two-second timer; onStop cancels it, and onStart starts a new one.
    private CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Read once here; an empty result means no stored token and sends the user to login.
        token = PreferenceHelper.getInstance(this).getString(PreferenceHelper.LocalKey.KEY_TOKEN, "");

        // setStatusBarColor exists only from API 21, and the color only shows when the
        // bar-background flag is set.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorAccent));
        }

    }

    private void start() {
        // Only onFinish does anything; the 1000 ms tick is left empty.
        timer = new CountDownTimer(2000, 1000) {
            @Override
            public void onFinish() {
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }
                finish();
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        }.start();

    }

    @Override
    protected void onStart() {
        super.onStart();
        requestPermissions();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        // Joins the granted permission names, one per line, for the log.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < perms.size(); i++) {
            sb.append(perms.get(i)).append("\n");
        }
        LogUtils.e(TAG, sb.toString());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denied names are logged the same way; nothing else happens, so no timer starts.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < perms.size(); i++) {
            sb.append(perms.get(i)).append("\n");
        }
        LogUtils.e(TAG, sb.toString());

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied. When everything is granted, it also calls the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Either goes straight to start or shows the rationale text and asks for
     * PermissionsConfig.BASIC_PERMISSIONS under request code PERMISSIONS.
     */
    @AfterPermissionGranted(PERMISSIONS)
    public void requestPermissions() {
        //判定权限
        if (PermissionsConfig.hasPermissions(this, PermissionsConfig.BASIC_PERMISSIONS)) {
            //已经打开权限
            LogUtils.e(TAG, "通过");
            Log.e("jia", "pass");
            start();
        } else {
            //没有打开
            EasyPermissions.requestPermissions(this
                    , "尊敬的用户，心悦平台将获取位置、储存、拍照等权限，为提供给您更好的用户体验，请选择始终允许。"
                    , PERMISSIONS
                    , PermissionsConfig.BASIC_PERMISSIONS);
        }
    }
}
