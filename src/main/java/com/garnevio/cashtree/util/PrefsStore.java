package com.garnevio.cashtree.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnevio.cashtree.app.App;

/**
 * The app's SharedPreferences ("sp_cashtree", the file the current version keeps too), read and written by key from
 * anywhere in the old screens. Writing null removes the key.
 */
public final class PrefsStore {

    private PrefsStore() {
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("sp_cashtree", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    /** The stored value of any type, or null when there is none. */
    public static Object get(String key) {
        return prefs().getAll().get(key);
    }

    /** The stored string, or null when there is none. */
    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    /** The stored flag, false when there is none. */
    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static boolean contains(String key) {
        return prefs().contains(key);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
