/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android.api): there is no push server, so it
 * records what the app sets up - debug mode, init and the notification builders by id - and logs it
 * when debug mode is on. A push is handed to receivePush (the device's part plays the push server): it
 * is shown as a notification made by the builder the push names, and opening that notification
 * broadcasts ACTION_NOTIFICATION_OPENED to the app's receivers, as the SDK does.
 */
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    private static final String TAG = "JPush";
    private static int sLastNotificationId;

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

    /**
     * A push notification arrives: it is shown with the builder registered under builderId (the
     * system's default look when there is none) and returns its notification id.
     */
    public static int receivePush(Context context, int builderId, String title, String alert) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        int id = ++sLastNotificationId;
        Intent opened = new Intent(ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName());
        PendingIntent open = PendingIntent.getBroadcast(app, id, opened, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        BasicPushNotificationBuilder builder = sBuilders.get(builderId);
        if (builder == null) {
            builder = new BasicPushNotificationBuilder(app);
            builder.statusBarDrawable = app.getApplicationInfo().icon;
        }
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, builder.build(title, alert, open));
        log("push " + id + " (builder " + builderId + "): " + title + " / " + alert);
        return id;
    }

    private static void log(String msg) {
        if (sDebug) {
            Log.d(TAG, msg);
        }
    }
}
