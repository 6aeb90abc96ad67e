/*
 * Helpers for argument checks and debug toasts. The null checks throw IllegalArgumentException on
 * the first null argument. toast posts to the main looper, so it can be called from any thread.
 */
package com.talvario.sdk.util;

import com.talvario.sdk.CLog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;


import com.talvario.sdk.AppConfiguration;

public class DebugUtils {

    public static void checkNonNull(Object value) {
        if (value == null) {
            throw new IllegalArgumentException("Argument cannot be null");
        }
    }

    public static void checkForNullArguments(Object... objs) {
        for (Object obj : objs) {
            checkNonNull(obj);
        }
    }

    public static void toast(final Context context, final String tag, final String msg, boolean saveToLogCat) {
        // Posts to the main looper because a Toast must be shown there; the call returns at once.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Logged even when toasts are turned off, so the message still reaches the log.
                CLog.v(tag, "toast " + msg);
                // The configuration is checked when the runnable runs, not when toast is called.
                if (AppConfiguration.getConfiguration(context).canShowToasts()) {
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
