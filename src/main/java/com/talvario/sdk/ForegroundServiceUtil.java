package com.talvario.sdk;

import android.Manifest;
import android.app.Service;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Picks the foreground service types (API 29+) the trip recording service may claim, from the
 * permissions the app holds: location when a location permission is granted, connected device when
 * Bluetooth connect is granted (API 31+).
 */
public final class ForegroundServiceUtil {
    private ForegroundServiceUtil() {
    }

    /** The type mask for startForeground, or 0 when no eligible type is held. */
    public static int guessBestForegroundServiceTypes(Service service) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return 0;
        }
        int types = 0;
        if (granted(service, Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(service, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            types |= ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && granted(service, Manifest.permission.BLUETOOTH_CONNECT)) {
            types |= ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE;
        }
        return types;
    }

    private static boolean granted(Service service, String permission) {
        return ContextCompat.checkSelfPermission(service, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
