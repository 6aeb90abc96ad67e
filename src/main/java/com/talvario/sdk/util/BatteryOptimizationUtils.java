/*
 * Static checks of whether Android may throttle this app's background work, built on PowerManager
 * and ActivityManager. It also maps the process's current importance onto the SDK's AppImportance.
 */
package com.talvario.sdk.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import com.talvario.sdk.types.AppImportance;

/**
 * Whether the system may hold back the app in the background: battery optimisation, background
 * restriction, power save, and the process's current importance.
 */
public final class BatteryOptimizationUtils {
    private BatteryOptimizationUtils() {
    }

    public static boolean getIsIgnoringBatteryOptimizations(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // If the power service is unavailable, the app counts as not exempt from battery
        // optimisation.
        return pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static boolean isBackgroundRestricted(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // isBackgroundRestricted exists only from API 28, so older devices always report not
        // restricted.
        return am != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && am.isBackgroundRestricted();
    }

    public static boolean isInPowerSave(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Reports the system power saver switch, and false when the power service is unavailable.
        return pm != null && pm.isPowerSaveMode();
    }

    /**
     * getMyMemoryState fills info for the calling process, and the switch maps its importance code
     * onto AppImportance.
     */
    public static AppImportance getAppImportance() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        switch (info.importance) {
            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND:
                return AppImportance.FOREGROUND;
            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE:
                return AppImportance.FOREGROUND_SERVICE;
            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_TOP_SLEEPING:
                return AppImportance.TOP_SLEEPING;
            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE:
                return AppImportance.VISIBLE;
            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE:
                return AppImportance.PERCEPTIBLE;
            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE:
                return AppImportance.SERVICE;
            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED:
                return AppImportance.CACHED;
            // Any importance code not matched above maps to OTHER.
            default:
                return AppImportance.OTHER;
        }
    }
}
