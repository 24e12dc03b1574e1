/*
 * Stand-in for JPush's BasicPushNotificationBuilder: the look of a push notification (status-bar
 * icon, Notification flags and defaults, a developer argument), registered with
 * JPushInterface.setPushNotificationBuilder, and the notification it makes of a push.
 */
package cn.jpush.android.api;

import android.app.Notification;
import android.app.PendingIntent;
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

    /** The notification of a push: its title and text, this look, and what opening it does. */
    Notification build(String title, String alert, PendingIntent open) {
        Notification notification = builder(title, alert, open).build();
        notification.flags |= notificationFlags;
        notification.defaults = notificationDefaults;
        return notification;
    }

    @SuppressWarnings("deprecation")
    Notification.Builder builder(String title, String alert, PendingIntent open) {
        return new Notification.Builder(context)
                .setSmallIcon(statusBarDrawable)
                .setContentTitle(title)
                .setContentText(alert)
                .setContentIntent(open);
    }
}
