/*
 * Wraps one private SharedPreferences file named "preference"; every instance reads and writes
 * that same file, so a value one screen writes is seen by the others. Writes use apply, which
 * updates the in-memory values at once and saves to disk in the background.
 */
package com.lanrilin;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferenc {

    private final SharedPreferences preferences;

    public Preferenc(Context context) {
        preferences = context.getSharedPreferences("preference", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string, never null, so callers can call equals or
        // isEmpty on the result directly.
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
