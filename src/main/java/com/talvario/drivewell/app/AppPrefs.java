package com.talvario.drivewell.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app and retained preference files as process-wide singletons, created on the first
 * get(Context).
 */
public class AppPrefs {
    private static SharedPreferences _sdkPrefs;
    public static final String APP_PREFS_KEY = "DW_prefs";

    protected static final String RETAINED_SHARED_PREF_FILE_NAME = "RETAINED_SHARED_PREF";

    private static SharedPreferences _retainedSharedPrefs;

    public static synchronized SharedPreferences get(Context context) {
        if (_sdkPrefs == null) {
            // Uses the application context so a short-lived activity is not held by the static
            // field.
            _sdkPrefs = context.getApplicationContext().getSharedPreferences(APP_PREFS_KEY, Context.MODE_PRIVATE);
        }

        if(_retainedSharedPrefs == null) {
            _retainedSharedPrefs = context.getApplicationContext().getSharedPreferences(RETAINED_SHARED_PREF_FILE_NAME, Context.MODE_PRIVATE);
        }
        return _sdkPrefs;
    }

    /**
     *
     * If you already have a context, be sure to use get(Context) instead.
     * Throws IllegalArgumentException if get(Context) has not been called yet.
     * @return the SharedPreferences instance that is initialized during the first call to get (Context).
     */
    public static synchronized SharedPreferences get() {
        if (_sdkPrefs == null) throw new IllegalArgumentException("Must use get(Context) at least once before using this method.");

        return _sdkPrefs;
    }

    /**
     * Not synchronized, unlike the other getters; it only reads a field that get(Context) sets.
     */
    public static SharedPreferences getRetainedSp() {
        if (_retainedSharedPrefs == null) throw new IllegalArgumentException("Must use get(Context) at least once before using _retainedSharedPrefs.");

        return _retainedSharedPrefs;
    }
}
