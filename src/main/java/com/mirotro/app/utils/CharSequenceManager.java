package com.mirotro.app.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * <pre>
 *     desc   : 字符串校验
 * </pre>
 */
public final class CharSequenceManager {

    /**
     * 大陆手机号：1开头，第二位3-9，共11位数字
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");

    private CharSequenceManager() {
    }

    public static boolean isPhoneNumber(String number) {
        return !TextUtils.isEmpty(number) && PHONE_NUMBER.matcher(number).matches();
    }
}
