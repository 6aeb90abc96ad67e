/*
 * Static checks of the runtime permissions and system switches that trip recording depends on. The
 * location checks build on each other. The minimal check needs coarse or fine location, the full
 * GPS check needs fine location, and the full NetLoc check needs the minimal one plus background
 * location from Android 10. The full location check needs both GPS and NetLoc, serves as the
 * geofence check and underlies canGpsBeUsed and getGpsPermissionState. On API levels before a
 * permission existed, the checks treat it as granted.
 */
package com.talvario.sdk.util;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.talvario.sdk.internal.types.NotificationPermissionState;
import com.talvario.sdk.types.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * The permission checks trip recording depends on: location (foreground, background, precise),
 * activity recognition, notifications and Wi-Fi state.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Coarse or fine location in the foreground. */
    public static boolean hasMinimalGpsPermission(Context context) {
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION) || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Precise location in the foreground. */
    public static boolean hasFullGpsPermissions(Context context) {
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Location in the background too (needed from Android 10). */
    public static boolean hasFullNetLocPermissions(Context context) {
        // For example, on Android 9 with only coarse location this is true, while on Android 10 or
        // later the same app also needs background location.
        return hasMinimalGpsPermission(context) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || granted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION));
    }

    /** Precise location, in the foreground and the background. */
    public static boolean hasFullLocationPermissions(Context context) {
        return hasFullGpsPermissions(context) && hasFullNetLocPermissions(context);
    }

    public static boolean hasGeofencePermissions(Context context) {
        return hasFullLocationPermissions(context);
    }

    public static boolean hasUserActivityPermissions(Context context) {
        // Before Android 10, activity recognition needed no runtime grant, so it counts as held.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || granted(context, Manifest.permission.ACTIVITY_RECOGNITION);
    }

    /** Whether asking for activity recognition may still show the system dialog. */
    public static boolean canRequestUserActivityPermissions(Activity activity) {
        // True only from Android 10 while the permission is missing, and only if the system would
        // show a rationale or no earlier request is recorded under the permission's name in the
        // permission_requests preferences.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !hasUserActivityPermissions(activity)
                && (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACTIVITY_RECOGNITION)
                || !activity.getSharedPreferences("permission_requests", Context.MODE_PRIVATE).getBoolean(Manifest.permission.ACTIVITY_RECOGNITION, false));
    }

    public static boolean hasAccessWiFiStatePermission(Context context) {
        return granted(context, Manifest.permission.ACCESS_WIFI_STATE);
    }

    public static boolean hasNotificationPermission(Context context) {
        // Notifications must be enabled for the app, and from Android 13 the POST_NOTIFICATIONS
        // permission, named here by its string, must also be granted.
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || granted(context, "android.permission.POST_NOTIFICATIONS"));
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as location switched off.
        if (lm == null) {
            return false;
        }
        // From Android 9 the single location switch is read; before that, either the GPS provider
        // or the network provider being on counts as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return lm.isLocationEnabled();
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Location can be used now: permission given and location switched on. */
    public static boolean canGpsBeUsed(Context context) {
        return hasMinimalGpsPermission(context) && isLocationEnabled(context);
    }

    public static Device.LocationPermissionState getGpsPermissionState(Context context) {
        if (!hasMinimalGpsPermission(context)) {
            return Device.LocationPermissionState.DENIED;
        }
        // Before Android 10, hasFullNetLocPermissions needs no background permission, so any
        // foreground grant reports ALWAYS; from Android 10, foreground-only access gives
        // WHILE_IN_USE.
        return hasFullNetLocPermissions(context) ? Device.LocationPermissionState.ALWAYS : Device.LocationPermissionState.WHILE_IN_USE;
    }

    public static NotificationPermissionState getNotificationPermissionState(Context context) {
        // Channels exist only from Android 8, so older devices or a missing notification service
        // give an empty list.
        List<NotificationChannel> channels = new ArrayList<>();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channels.addAll(nm.getNotificationChannels());
        }
        return new NotificationPermissionState(hasNotificationPermission(context), channels, null);
    }
}
