/*
 * Wraps the app's default SharedPreferences in one process-wide instance and offers typed put and
 * get pairs, plus Gson storage of objects and lists as JSON strings. Every put opens an editor,
 * writes one key and finishes with apply(), so the next get sees the value at once while the disk
 * write happens in the background. When a key is absent, getters return the caller's default, null
 * for objects, or an empty list or set. LocalKey gathers the key names used with this store.
 */
package com.mirotro.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * SharedPreferences帮助类
 */
public final class PreferenceHelper {

    /**
     * SharePreference 存储的key
     */
    public static class LocalKey {

        //登录用户手机号
        public static final String KEY_LOGIN_PHONE = "key_login_phone";
        //登录的密码
        public static final String KEY_LOGIN_PWD = "key_login_pwd";
        //登录认证的token
        public static final String KEY_TOKEN = "key_tokene";
        //登录的用户数据
        public static final String KEY_USER = "local_user_data";
        //登录的账号的资料数据
        public static final String KEY_LOGIN_DATA = "local_login_data";
        //本地存储的会话数据
        public static final String KEY_HISTORY_DATA = "key_history_data";
        //是否上传当前的位置
        public static final String KEY_SEND_POS_INFO = "key_send_pos_info";

    }

    /**
     * The default preferences file of the application context; every method reads and writes this
     * one store.
     */
    private final SharedPreferences mPreferences;
    private static PreferenceHelper sInstance;

    private PreferenceHelper(@NonNull Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }


    /**
     * Created lazily on the first call and then reused, so any context passed on later calls is
     * ignored. Only the application context is kept, so the singleton never holds on to an
     * Activity.
     */
    public static PreferenceHelper getInstance(@NonNull Context context) {
        if (sInstance == null) {
            sInstance = new PreferenceHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * 添加回调监听，当数据改变时
     */
    public void registerOnSharedPreferenceChangedListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences keeps its listeners weakly, so the caller must hold its own reference
        // to the listener or callbacks may stop arriving.
        mPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * 解除回调监听
     */
    public void unregisterOnSharedPreferenceChangedListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * 使用Gson框架，保存对象
     *
     * @param key
     * @param object
     * @param <T>
     */
    public <T> void putObject(@NonNull String key, T object) {
        SharedPreferences.Editor sPreferenceEditor = mPreferences.edit();
        // Gson serializes by the runtime class of object, and a null object is stored as the
        // string "null".
        sPreferenceEditor.putString(key, new Gson().toJson(object));
        sPreferenceEditor.apply();
    }

    /**
     * 使用Gson框架，获取对象
     *
     * @param key
     * @param className
     * @param <T>
     * @return
     */
    public final <T> T getObject(@NonNull String key, Class<T> className) {
        // A missing key yields "", which Gson turns into null instead of throwing. Stored JSON
        // that does not fit className throws a JsonSyntaxException.
        String jsonStr = mPreferences.getString(key, "");
        return new Gson().fromJson(jsonStr, className);
    }

    /**
     * 使用Gson框架，保存集合
     *
     * @param key
     * @param collections
     * @param <T>
     */
    public <T> void putCollections(@NonNull String key, List<T> collections) {
        SharedPreferences.Editor sPreferenceEditor = mPreferences.edit();
        // T is erased at runtime, so this token cannot name the element class; that is why
        // getCollections needs className to rebuild the elements.
        sPreferenceEditor.putString(key, new Gson().toJson(collections, new TypeToken<ArrayList<T>>() {
        }.getType()));
        sPreferenceEditor.apply();
    }

    /**
     * 使用Gson框架，获取集合
     *
     * @param key
     * @param className
     * @param <T>
     * @return
     */
    public final <T> List<T> getCollections(@NonNull String key, Class<T> className) {
        String jsonStr = mPreferences.getString(key, "");
        Gson gson = new Gson();
        // Parsed first into generic JsonObjects because a Class<T> cannot form an ArrayList<T>
        // type token; each element is then converted with className. For example,
        // [{"id":1},{"id":2}] gives two T instances, while a missing key gives an empty list.
        // Every stored element must be a JSON object.
        ArrayList<JsonObject> jsonObjects = gson.fromJson(jsonStr, new TypeToken<ArrayList<JsonObject>>() {
        }.getType());
        List<T> arrayList = new ArrayList<>();
        if (jsonObjects != null && jsonObjects.size() > 0) {
            for (JsonObject jsonObject : jsonObjects) {
                arrayList.add(gson.fromJson(jsonObject, className));
            }
        }
        return arrayList;
    }

    /**
     * 保存 int 类型的数据
     *
     * @param key
     * @param value
     */
    public void putInt(@NonNull String key, int value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        // apply() does not report write failures; every other put method here follows this same
        // edit-put-apply pattern.
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * 获取数据
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public final int getInt(@NonNull String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public void putString(@NonNull String key, String str) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(key, str);
        editor.apply();
    }


    public final String getString(@NonNull String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public void putLong(@NonNull String key, long value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }


    public final long getLong(@NonNull String key, long defaultValue) {
        return mPreferences.getLong(key, defaultValue);
    }

    public void putFloat(@NonNull String key, float value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }


    public final float getFloat(@NonNull String key, float defaultValue) {
        return mPreferences.getFloat(key, defaultValue);
    }

    public void putBoolean(@NonNull String key, boolean value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public final boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public void putStringSet(@NonNull String key, Set<String> sets) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putStringSet(key, sets);
        editor.apply();
    }


    public final Set<String> getStringSet(@NonNull String key) {
        // A new empty HashSet is passed as the default, so an absent key never yields null.
        return mPreferences.getStringSet(key, new HashSet<String>());
    }


}
