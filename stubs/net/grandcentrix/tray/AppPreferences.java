// Stand-in for Tray's net.grandcentrix.tray.AppPreferences (Tray is not served by Maven Central):
// the app-wide preferences, kept here in the app's SharedPreferences. Like Tray, each value is
// stored as text and read back into the type asked for.
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

import net.grandcentrix.tray.core.ItemNotFoundException;

/** App-wide key-value preferences with typed getters and puts. */
public class AppPreferences {
    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getApplicationContext()
                .getSharedPreferences(context.getPackageName() + ".tray", Context.MODE_PRIVATE);
    }

    public boolean put(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public boolean put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public String getString(String key) throws ItemNotFoundException {
        if (!preferences.contains(key)) {
            throw new ItemNotFoundException("Value for key <" + key + "> not found");
        }
        return preferences.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key) throws ItemNotFoundException {
        return Boolean.parseBoolean(getString(key));
    }

    public int getInt(String key) throws ItemNotFoundException {
        return Integer.parseInt(getString(key));
    }

    public long getLong(String key, long defaultValue) {
        String value = preferences.getString(key, null);
        return value == null ? defaultValue : Long.parseLong(value);
    }
}
