/*
 * Stand-in for JShare's JShareInterface (cn.jiguang.share.android.api): there are no social
 * platforms here, so share() hands on to the system's ACTION_SEND chooser (subject = title, text
 * = text and link) started from the context given to init, and reports through the listener on
 * the main thread: onComplete once the chooser started, onError when it cannot be started or init
 * was never called.
 */
package cn.jiguang.share.android.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

public class JShareInterface {

    private static final String TAG = "JShare";
    /** Error code reported when the share cannot be started. */
    private static final int ERROR_SHARE_FAILED = 40009;

    private static Context sContext;
    private static boolean sDebug;

    public static void init(Context context) {
        sContext = context;
    }

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void share(String platName, ShareParams params, PlatActionListener listener) {
        Platform platform = new Platform(platName);
        Handler main = new Handler(Looper.getMainLooper());
        if (sContext == null) {
            reportError(main, listener, platform, new IllegalStateException("JShareInterface.init was not called"));
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (!TextUtils.isEmpty(params.title)) {
            send.putExtra(Intent.EXTRA_SUBJECT, params.title);
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(params.text)) {
            text.append(params.text);
        }
        if (!TextUtils.isEmpty(params.url)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(params.url);
        }
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(send, params.title);
        if (!(sContext instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (sDebug) {
            Log.d(TAG, "share to " + platName + ": " + text);
        }
        try {
            sContext.startActivity(chooser);
        } catch (ActivityNotFoundException | SecurityException e) {
            reportError(main, listener, platform, e);
            return;
        }
        if (listener != null) {
            main.post(() -> listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<>()));
        }
    }

    private static void reportError(Handler main, PlatActionListener listener, Platform platform, Throwable error) {
        if (sDebug) {
            Log.d(TAG, "share to " + platform.getName() + " failed", error);
        }
        if (listener != null) {
            main.post(() -> listener.onError(platform, Platform.ACTION_SHARE, ERROR_SHARE_FAILED, error));
        }
    }
}
