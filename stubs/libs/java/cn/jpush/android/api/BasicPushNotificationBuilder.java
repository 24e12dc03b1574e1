/*
 * Stand-in for JPush's BasicPushNotificationBuilder: the look of a push notification (status-bar
 * icon, Notification flags and defaults, a developer argument), registered with
 * JPushInterface.setPushNotificationBuilder.
 */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;
    public String developerArg0;

    protected final Context context;

    public BasicPushNotificationBuilder(Context context) {
        this.context = context;
    }
}
