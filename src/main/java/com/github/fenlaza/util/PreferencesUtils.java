/*
 * Reads and writes string, int and boolean settings in one private SharedPreferences file. Each
 * call looks the file up again by the current PREFERENCE_NAME, so changing the name moves every
 * later read and write to another file. Each put commits at once and returns whether the write was
 * stored.
 */
package com.github.fenlaza.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings kept in one SharedPreferences file, named by PREFERENCE_NAME (the
 * application sets it at start-up).
 */
public class PreferencesUtils {

    /**
     * Public and mutable, so it must hold its final value before the first read or write. Values
     * written under one name are not seen after it changes.
     */
    public static String PREFERENCE_NAME = "fenlaza_preferences";

    private PreferencesUtils() {
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit() writes on the calling thread and returns false when the write fails. Each put
        // opens its own editor, so two puts are two separate writes.
        return getPreferences(context).edit().putString(key, value).commit();
    }

    /**
     * @return the value, or null when the key is absent
     */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        return getPreferences(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return getPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }
}
