/*
 * Thin wrappers over the default SharedPreferences for string and boolean values. Writes use
 * apply, so they reach disk asynchronously but later reads see them at once.
 */
package com.bralelin.IntentionMotivator.common;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's default SharedPreferences.
 */
public class PrefUtils {

    public static void savePreference(Context context, String key, String value) {
        // apply returns without waiting for the disk write; the in-memory value is updated
        // immediately.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String getStringPreference(Context context, String key) {
        // A missing key yields "", which is why getUuid tests for an empty string.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void saveBooleanPreference(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanPreference(Context context, String key) {
        // A missing key yields false; isLogin, for example, reads false until it is saved.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }
}
