package com.mirotro.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mirotro.app.event.EventMsg;
import com.mirotro.app.utils.PreferenceHelper;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens the message centre when the user opens a push notification. While MainActivity runs (it
 * subscribes to EventMsg) it is asked through EventMsg; otherwise "key_send_pos_info" is set and the
 * app is started, and MainActivity opens the message centre when it resumes.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            return;
        }
        if (EventBus.getDefault().hasSubscriberForEvent(EventMsg.class)) {
            EventBus.getDefault().post(new EventMsg());
        } else {
            PreferenceHelper.getInstance(context).putInt(PreferenceHelper.LocalKey.KEY_SEND_POS_INFO, 1);
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    }
}
