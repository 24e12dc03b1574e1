/*
 * Builds a request signature: the object or map is serialized to JSON and wrapped as
 * "data[json];sid[sid];". That string is logged and passed to MD5.computeMd5HexString, whose
 * result is returned.
 */
package com.mirotro.app.utils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * 对网络请求传输的 Json 字符串签名的工具。
 */

public final class SignTools {

    private final static String TAG = "SignTools";

    private static String getSid() {
        return
                "";
    }

    public static <T> String sign(T object) {
        String dataJson = new Gson().toJson(object);
        String sign = "data[" + dataJson + "];sid[" + getSid() + "];";
        LogUtils.e(TAG, sign);
        return MD5.computeMd5HexString(sign);
    }

    public static String signMap(HashMap<String, Object> map) {
        String dataJson = new GsonBuilder().disableHtmlEscaping().create()
                .toJson(map, new TypeToken<HashMap<String, Object>>() {
                }.getType());
        String sign = "data[" + dataJson + "];sid[" + getSid() + "];";
        LogUtils.e(TAG, sign);
        return MD5.computeMd5HexString(sign);
    }

    public static String arrayToJson(String[] arrays){
        return new Gson().toJson(arrays, new TypeToken<String[]>() {
        }.getType());
    }
}
