/*
 * Reads this process's importance from the platform and maps it onto the SDK's AppImportance enum.
 */
package app.sensor;

import android.app.ActivityManager;

import com.dratetec.mobilesdk.sensorengine.internal.AppImportance;

/**
 * Provides the current app importance of a running app.
 */
public final class ProcessImportanceReader implements AppImportanceProvider {

    @Override
    public final AppImportance getAppImportance() {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        // Fills the passed info object for the calling process only.
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        switch (runningAppProcessInfo.importance) {
            case 100: return AppImportance.FOREGROUND;
            case 125: return AppImportance.FOREGROUND_SERVICE;
            // Two importance codes both map to TOP_SLEEPING. Any code not listed here, including
            // values added by later platforms, yields OTHER.
            case 150: // Fall through
            case 325: return AppImportance.TOP_SLEEPING;
            case 200: return AppImportance.VISIBLE;
            case 230: return AppImportance.PERCEPTIBLE;
            case 300: return AppImportance.SERVICE;
            case 400: return AppImportance.CACHED;
            default: return AppImportance.OTHER;
        }
    }
}
