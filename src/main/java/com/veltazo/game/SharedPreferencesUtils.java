/*
 * Keeps boolean flags in one private preferences file, config, which each call looks up afresh
 * from the context it is given.
 */
package com.veltazo.game;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept in one preferences file of the app.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "config";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        // apply updates memory at once and disk later, so a getBoolean right after already sees
        // the new value.
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
