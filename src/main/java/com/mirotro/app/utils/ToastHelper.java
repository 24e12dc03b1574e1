/*
 * Builds and shows toasts from the app's own layouts. Each method inflates a layout, puts the text
 * in its android.R.id.message view, sets gravity and duration, shows the toast and returns it so
 * callers can cancel it. The default style uses LENGTH_LONG and is centered only when an
 * Activity's soft keyboard is showing. The custom styles are always centered with LENGTH_SHORT,
 * unless a duration is passed.
 */
package com.mirotro.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.KeyboardUtils;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseApplication;

public class ToastHelper {

    private static final String TAG = "ToastHelper";

    private ToastHelper() {
        // Throwing here keeps this static-only class from being instantiated, even through
        // reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 显示默认样式的Toast
     *
     * @param text 显示内容
     */
    public static void showDefaultToast(String text) {
        defaultToast(text, Toast.LENGTH_LONG, BaseApplication.getContext());
    }

    /**
     * 显示默认样式的Toast
     *
     * @param c 实例
     * @param text 显示内容
     */
    public static void showDefaultToast(Context c, CharSequence text) {
        defaultToast(text, Toast.LENGTH_LONG, c);
    }

    /**
     * 显示默认样式的Toast
     *
     * @param text     显示内容
     * @param duration 显示时间
     * @param c        实例
     */
    public static Toast defaultToast(CharSequence text, int duration, Context c) {
        Toast toast = new Toast(c);
        LayoutInflater inflate = LayoutInflater.from(c.getApplicationContext());
        // Inflated with a null parent, so the layout's root layout params are not applied; the
        // layout must contain a TextView with id android.R.id.message or setText below fails.
        View v = inflate.inflate(R.layout.common_toast, null);
        TextView tv = v.findViewById(android.R.id.message);
        tv.setText(text);
        toast.setView(v);
        // Only an Activity context lets the keyboard be checked; otherwise the toast keeps the
        // system's default position.
        if (c instanceof Activity){
            Activity activity=(Activity) c;
            if (KeyboardUtils.isSoftInputVisible(activity)){
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
        }
        toast.setDuration(duration);
        toast.show();
        return toast;
    }

    /**
     * 显示自定义样式的Toast
     *
     * @param text 显示内容
     * @param c    实例
     */
    public static Toast customToast(CharSequence text, Context c) {
        Toast toast = new Toast(c);
        LayoutInflater inflate = LayoutInflater.from(c.getApplicationContext());
        View v = inflate.inflate(R.layout.common_toast_custom, null);
        TextView tv = v.findViewById(android.R.id.message);
        tv.setText(text);
        toast.setView(v);

        toast.setGravity(Gravity.CENTER, 0, 0); // 垂直居中
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    public  static Toast customToastSucc(CharSequence text, Context c){
        Toast toast = new Toast(c);
        LayoutInflater inflate = LayoutInflater.from(c.getApplicationContext());
        // Same as customToast but inflates the success layout.
        View v = inflate.inflate(R.layout.common_toast_succ_custom, null);
        TextView tv = v.findViewById(android.R.id.message);
        tv.setText(text);
        toast.setView(v);

        toast.setGravity(Gravity.CENTER, 0, 0); // 垂直居中
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    /**
     * 显示自定义样式的Toast
     *
     * @param text     显示内容
     * @param icon     显示图标
     * @param duration 显示时间
     * @param c        实例
     */
    public static Toast customToast(CharSequence text, Drawable icon, int duration,
                                    Context c) {
        Toast toast = new Toast(c);
        LayoutInflater inflate = LayoutInflater.from(c.getApplicationContext());
        View v = inflate.inflate(R.layout.common_toast_custom, null);
        TextView tv = v.findViewById(android.R.id.message);
        // Uses the same common_toast_custom layout as the text-only customToast, which leaves this
        // R.id.icon ImageView untouched.
        ImageView iv = v.findViewById(R.id.icon);
        tv.setText(text);
        iv.setImageDrawable(icon);
        toast.setView(v);

        toast.setGravity(Gravity.CENTER, 0, 0); // 垂直居中
        // duration is expected to be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        toast.setDuration(duration);
        toast.show();
        return toast;
    }


}
