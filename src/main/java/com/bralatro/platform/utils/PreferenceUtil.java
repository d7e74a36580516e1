/*
 * Static getters and setters over the default shared preferences, looked up again on each call.
 * Getters return the given default when a key is absent. Each setter opens its own editor and
 * commit() writes at once, blocking the calling thread until the value is stored.
 */
package com.bralatro.platform.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bralatro.platform.App;

/**
 * The app's settings: the default shared preferences of App.sApp, the same store the login
 * screens write directly. Each put commits at once.
 */
public class PreferenceUtil {

    private static SharedPreferences sp() {
        // App.sApp must already be set before any of these methods is called.
        return PreferenceManager.getDefaultSharedPreferences(App.sApp);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /**
     * Reading a key that was stored with another type throws ClassCastException instead of
     * returning the default.
     */
    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void put(String key, String value) {
        // The boolean result of commit is not checked.
        sp().edit().putString(key, value).commit();
    }

    public static void put(String key, int value) {
        sp().edit().putInt(key, value).commit();
    }

    public static void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).commit();
    }

    /**
     * Same as put(String, boolean).
     */
    public static void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).commit();
    }
}
