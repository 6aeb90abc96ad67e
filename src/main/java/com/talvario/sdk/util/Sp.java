/*
 * Static access to the SDK's two SharedPreferences files, plus typed reads of values that may be
 * stored as strings. Each method taking a Context records its application context, which the
 * no-argument get() and the three-argument putSharedPreference then reuse, so a Context-taking
 * call must come first. Numeric and boolean reads go through the string form of whatever type is
 * stored. Writes pick the editor method from the value's runtime type and skip a value equal to
 * the stored one.
 */
package com.talvario.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvario.sdk.CLog;

import java.util.Map;

/**
 * The SDK's shared preferences: the main store (also holding the server's configuration values as
 * strings) and a persisted store that survives logout resets.
 */
public final class Sp {
    private static final String PERSISTED_NAME = "com.talvario.sdk.persisted";
    /**
     * Holds the last application context seen. It is volatile so that a context recorded on one
     * thread is visible to get() on another.
     */
    private static volatile Context appContext;

    private Sp() {
    }

    private static Context remember(Context context) {
        // Keeps the application context where one exists, and otherwise the given context.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appContext = app;
        return app;
    }

    public static SharedPreferences get(Context context) {
        Context app = remember(context);
        // The main file is named after the package plus _preferences.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** The main store of the context seen last; fails if none was seen yet. */
    public static SharedPreferences get() {
        Context app = appContext;
        if (app == null) {
            throw new IllegalStateException("Sp used before any context was given");
        }
        return get(app);
    }

    public static SharedPreferences getPersisted(Context context) {
        return remember(context).getSharedPreferences(PERSISTED_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reads a stored value of any type and turns it into a string, so an int 15, a long 15 and a
     * string "15" all read alike.
     */
    private static String raw(SharedPreferences sp, String key, String defaultValue) {
        Object value = sp.getAll().get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public static int getPreferenceAsInteger(SharedPreferences sp, int defaultValue, String key, String defaultString) {
        try {
            // For example, a stored " 30 " trims to 30, a stored "abc" falls back to defaultValue,
            // and a missing key parses defaultString instead.
            return Integer.parseInt(raw(sp, key, defaultString).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Like getPreferenceAsInteger, but a value of zero or less gives the default. */
    public static int getPreferenceAsPositiveInteger(SharedPreferences sp, int defaultValue, String key, String defaultString) {
        int value = getPreferenceAsInteger(sp, defaultValue, key, defaultString);
        // For example, a stored 0 or -5 gives defaultValue.
        return value > 0 ? value : defaultValue;
    }

    public static long getPreferenceAsLong(SharedPreferences sp, long defaultValue, String key, String defaultString) {
        try {
            return Long.parseLong(raw(sp, key, defaultString).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static Boolean getBooleanPreference(SharedPreferences sp, String key, boolean defaultValue) {
        String value = raw(sp, key, null);
        // Only text equal to true, ignoring case, reads as true; any other stored text, such as 1
        // or yes, reads as false.
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    public static boolean putSharedPreference(String key, Object value, String tag) {
        return putSharedPreference(get(), key, value, tag);
    }

    /** Stores value under its own type; returns whether the stored value changed. */
    public static boolean putSharedPreference(SharedPreferences sp, String key, Object value, String tag) {
        Map<String, ?> all = sp.getAll();
        Object old = all.get(key);
        // equals also compares types, so storing Integer 5 over a stored Long 5 counts as a change
        // and rewrites the key as an int.
        if (value == null ? old == null && all.containsKey(key) : value.equals(old)) {
            return false;
        }
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Number) {
            // Other Number types, such as Double, are stored as float and may lose precision.
            editor.putFloat(key, ((Number) value).floatValue());
        } else {
            editor.putString(key, value.toString());
        }
        // apply writes to disk asynchronously, while the in-memory store is updated at once.
        editor.apply();
        CLog.v(tag, "set " + key + "=" + value);
        return true;
    }

    public static void deleteSharedPreference(SharedPreferences sp, String key, String tag) {
        // Removes the key and logs it whether or not the key existed.
        sp.edit().remove(key).apply();
        CLog.v(tag, "deleted " + key);
    }
}
