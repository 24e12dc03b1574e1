/*
 * Sets up process-wide libraries when the application starts. A static block registers default
 * header and footer factories for every SmartRefreshLayout before any screen builds one. onCreate
 * starts JPush with its custom notification style, then JShare, then Bugly with an upgrade check.
 * On API 28 and above it gives WebView a data directory suffix in any process other than the main
 * one. attachBaseContext installs MultiDex before onCreate runs.
 */
package com.mirotro.app;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.support.v4.content.ContextCompat;
import android.webkit.WebView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.JPushInterface;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.mirotro.app.base.BaseApplication;
import com.mirotro.app.receiver.JPushHelper;

public class MyApplication extends BaseApplication {

    static {
        // Runs once, when the class loads, ahead of onCreate. The header leaves the content in
        // place while pulling and shows a Material spinner tinted colorAccent, with the wave
        // turned off.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setEnableHeaderTranslationContent(false);
                MaterialHeader materialHeader = new MaterialHeader(context).setColorSchemeColors(ContextCompat.getColor(context, R.color.colorAccent));
                materialHeader.setShowBezierWave(false);
                return materialHeader;
            }
        });        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Translate style moves the footer together with the content; the pulsing balls
                // are tinted colorAccent.
                return new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Translate).setAnimatingColor(ContextCompat.getColor(context, R.color.colorAccent));
            }
        });
    }


    @Override
    public void onCreate() {
        super.onCreate();
        JPushInterface.setDebugMode(true);
        //jpush start
        JPushInterface.init(this);

        //自定义通知栏样式
        JPushHelper.setCustomPushNotificationBuilder(this);

        // Called right after init, so push is switched on at every start even if it was stopped
        // before.
        JPushInterface.resumePush(this);
        // jpush end
        JShareInterface.init(this);

        JShareInterface.setDebugMode(true);
        //bugly start
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        Beta.checkUpgrade(false, false);
        //bugly end

        //Android 9.0及以上版本，webview多进程适配
        if (Build.VERSION.SDK_INT >= 28) {
            // Android 9 and later refuse to let two processes share one WebView data directory.
            // Each process not named com.mirotro.app therefore gets its own suffix, while the main
            // process keeps the default directory.
            String processName = getProcessName(this);
            if (!"com.mirotro.app".equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

    }

    /**
     * Finds this process's name by matching its pid against the running app processes. Returns
     * null for a null context or when no entry matches.
     */
    public String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installed in the earliest hook, so classes in secondary dex files can load by the time
        // onCreate runs.
        MultiDex.install(this);
    }
}
