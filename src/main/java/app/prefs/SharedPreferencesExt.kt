@file:JvmName("SharedPreferencesExt")

package app.prefs

import android.content.SharedPreferences

/**
 * Stores each (value, key) pair under its key, typed by the value; null or any other value is
 * stored as its string form (null removes the string).
 */
fun SharedPreferences.put(vararg values: Pair<Any?, String>) {
    val editor = edit()
    for ((value, key) in values) {
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value?.toString())
        }
    }
    editor.apply()
}
