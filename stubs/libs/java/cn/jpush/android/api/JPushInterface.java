/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android.api): there is no push server, so it only
 * records what the app sets up - debug mode, init and the notification builders
 * by id - and logs it when debug mode is on.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class JPushInterface {

    private static final String TAG = "JPush";

    private static boolean sDebug;
    private static Context sContext;
    private static final Map<Integer, BasicPushNotificationBuilder> sBuilders = new HashMap<>();

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        log("init " + sContext.getPackageName());
    }

    public static void resumePush(Context context) {
        log("resumePush");
    }

    public static void setPushNotificationBuilder(Integer notificationBuilderId, BasicPushNotificationBuilder builder) {
        sBuilders.put(notificationBuilderId, builder);
        log("notification builder " + notificationBuilderId + ": " + builder.getClass().getSimpleName());
    }

    private static void log(String msg) {
        if (sDebug) {
            Log.d(TAG, msg);
        }
    }
}
