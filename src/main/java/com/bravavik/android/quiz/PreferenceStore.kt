/*
 * Reads and writes single entries of the app's default SharedPreferences, picking the typed putter
 * from the value's runtime type.
 */
package com.bravavik.android.quiz

import android.content.Context
import android.preference.PreferenceManager

/**
 * The default SharedPreferences, read and written by key with the value's own type.
 */
object PreferenceStore {
    /**
     * Returns the value in whatever type it was stored as, or default when the key is absent;
     * callers cast it.
     */
    fun get(context: Context, key: String, default: Any): Any =
        PreferenceManager.getDefaultSharedPreferences(context).all[key] ?: default

    fun put(context: Context, key: String, value: Any) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
            // A type with no branch here is saved as its text, so a Double 1.5 is written as the
            // String "1.5" and read back as a String.
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }
}
