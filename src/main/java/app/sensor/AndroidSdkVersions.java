/*
 * Static wrappers over Android platform calls: SDK extension version lookups for two fixed
 * extension identifiers, and process exit records from ActivityManager.
 */
package app.sensor;

import android.app.ActivityManager;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class AndroidSdkVersions {
    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static List getHistoricalProcessExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static List getHistoricalProcessExitReasonsForProcess(ActivityManager activityManager, String packageName) {
        // Pid 0 matches any process; a maximum of 1 keeps only the newest exit record.
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 1);
    }

    public static int getAdServicesExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
