/*
 * Sets up process-wide state when the app starts. It keeps the application Context in a static
 * field for getContext(), initialises the utility library and MMKV storage, registers
 * ActivityTools for activity lifecycle callbacks, and configures the shared Macropus client.
 * traceId is generated once per process: a UUID without its four dashes, 32 hex characters.
 */
package com.mirotro.app.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.mirotro.app.R;
import com.mirotro.app.http.Macropus;
import com.mirotro.app.utils.ActivityTools;
import com.tencent.mmkv.MMKV;

import java.util.UUID;

/**
 * <pre>
 *     desc   : 应用基类：全局Context、请求追踪id、网络请求配置
 * </pre>
 */
public class BaseApplication extends Application {

    /**
     * 每个请求头带上的追踪id，进程内不变
     */
    public static String traceId = UUID.randomUUID().toString().replace("-", "");

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext() returns null until this line has run.
        sContext = this;
        com.blankj.utilcode.util.Utils.init(this);
        MMKV.initialize(this);
        registerActivityLifecycleCallbacks(ActivityTools.getInstance());
        // setLog装上登录过期拦截器；baseUrl须在第一次请求之前设置
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // setLog gets true only when the installed package carries the FLAG_DEBUGGABLE bit.
        Macropus.getInstance().config()
                .setLog(debuggable)
                .setBaseUrl(getString(R.string.base_url));
    }
}
