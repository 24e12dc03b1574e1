/*
 * Registers two notification styles with JPush under fixed builder ids: a basic style, and one
 * built from a custom layout. Both use the launcher icon, are dismissed when tapped, and use the
 * default sound, vibration and lights.
 */
package com.mirotro.app.receiver;

import android.app.Notification;
import android.content.Context;

import com.mirotro.app.R;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

/**
 * <pre>
 *     desc   : 推送通知样式
 * </pre>
 */
public final class JPushHelper {

    /**
     * 基本样式的编号
     */
    private static final int BUILDER_ID_BASIC = 1;
    /**
     * 自定义布局样式的编号
     */
    private static final int BUILDER_ID_CUSTOM = 2;

    /**
     * Used only through its static method; no instances are made.
     */
    private JPushHelper() {
    }

    /**
     * 注册推送通知的样式：应用图标、点击后消失、声音+震动+灯光；自定义样式用 push_notification_layout
     */
    public static void setCustomPushNotificationBuilder(Context context) {
        BasicPushNotificationBuilder basic = new BasicPushNotificationBuilder(context);
        basic.statusBarDrawable = R.mipmap.ic_launcher;
        basic.notificationFlags = Notification.FLAG_AUTO_CANCEL;
        // The defaults are bit flags combined with OR, so all three apply together.
        basic.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        JPushInterface.setPushNotificationBuilder(BUILDER_ID_BASIC, basic);

        // The three ids name the icon, title and text views inside push_notification_layout that
        // the builder fills for each notification.
        CustomPushNotificationBuilder custom = new CustomPushNotificationBuilder(context,
                R.layout.push_notification_layout, R.id.push_icon, R.id.push_title, R.id.push_text);
        custom.statusBarDrawable = R.mipmap.ic_launcher;
        custom.layoutIconDrawable = R.mipmap.ic_launcher;
        custom.notificationFlags = Notification.FLAG_AUTO_CANCEL;
        custom.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        JPushInterface.setPushNotificationBuilder(BUILDER_ID_CUSTOM, custom);
    }
}
