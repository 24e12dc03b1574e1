/*
 * Stand-in for JPush's CustomPushNotificationBuilder: a notification builder with the app's own
 * layout (layout id plus the ids of its icon, title and text views) and the icon drawn in it.
 */
package cn.jpush.android.api;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

public class CustomPushNotificationBuilder extends BasicPushNotificationBuilder {

    public int layoutIconDrawable;

    protected final int layoutId;
    protected final int iconViewId;
    protected final int titleViewId;
    protected final int textViewId;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId, int titleViewId, int textViewId) {
        super(context);
        this.layoutId = layoutId;
        this.iconViewId = iconViewId;
        this.titleViewId = titleViewId;
        this.textViewId = textViewId;
    }

    @SuppressWarnings("deprecation")
    @Override
    Notification.Builder builder(String title, String alert, PendingIntent open) {
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        views.setImageViewResource(iconViewId, layoutIconDrawable);
        views.setTextViewText(titleViewId, title);
        views.setTextViewText(textViewId, alert);
        return super.builder(title, alert, open).setContent(views);
    }
}
