/*
 * Stand-in for MMKV (com.tencent.mmkv): the key-value store, kept in one SharedPreferences file
 * because MMKV's native library cannot load on the JVM. Only what the app calls: initialize,
 * defaultMMKV, encode(String, boolean) and the SharedPreferences-style getBoolean / putBoolean.
 * Writes reach the shared in-memory map at once, so every defaultMMKV() sees them, and are saved
 * to disk in the background.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";

    private static Context sContext;
    private static MMKV sDefault;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Must run once (in the Application) before defaultMMKV(). Returns the folder the store lives
     * in, like MMKV's root directory.
     */
    public static synchronized String initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sDefault = null;
        return sContext.getFilesDir().getParent() + "/shared_prefs";
    }

    /** The one default store; throws like MMKV when initialize was never called. */
    public static synchronized MMKV defaultMMKV() {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (sDefault == null) {
            sDefault = new MMKV(sContext.getSharedPreferences(DEFAULT_ID, Context.MODE_PRIVATE));
        }
        return sDefault;
    }

    public boolean encode(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public MMKV putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }
}
