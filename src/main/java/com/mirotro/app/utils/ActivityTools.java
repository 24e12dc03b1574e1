package com.mirotro.app.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 已打开的Activity栈，登录失效时一并关闭
 * </pre>
 */
public final class ActivityTools implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "ActivityTools";
    private static volatile ActivityTools INSTANCE;

    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityTools() {
    }

    public static synchronized ActivityTools getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ActivityTools();
        }
        return INSTANCE;
    }

    /**
     * 关闭栈内所有Activity，tag说明原因
     */
    public void removeWithTagStickTask(String tag) {
        Log.i(TAG, "finish all activities: " + tag);
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
