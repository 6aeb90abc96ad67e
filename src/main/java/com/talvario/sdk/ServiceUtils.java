/*
 * getNonStartReasons runs its checks in a fixed order and adds every reason that applies, so the
 * list's order is the order of the checks, and it is empty when recording may start. Battery level
 * and charging state both come from the sticky battery broadcast, read afresh for each value.
 */
package com.talvario.sdk;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.provider.Settings;

import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.types.DriveDetectorType;
import com.talvario.sdk.types.NonStartReasons;
import com.talvario.sdk.util.BatteryOptimizationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Why trip recording cannot start right now, in order of importance (the first one is shown to
 * the user), and whether it may run at all.
 */
public final class ServiceUtils {
    private ServiceUtils() {
    }

    public static List<NonStartReasons> getNonStartReasons(Context context) {
        List<NonStartReasons> reasons = new ArrayList<>();
        UserManager userManager = UserManager.get(context);
        Configuration configuration = AppConfiguration.getConfiguration(context);
        // The start-date and trial checks run only for an authenticated user, and at most one of
        // them is added: a user before the start date is never also reported as expired.
        if (!userManager.isAuthenticated()) {
            reasons.add(NonStartReasons.NOAUTH);
        } else {
            if (!userManager.isAfterStartRecordingDate()) {
                reasons.add(NonStartReasons.USER_BEFORE_START_RECORDING_DATE);
            } else if (userManager.getDaysRemainingInTrial() <= 0) {
                reasons.add(NonStartReasons.USER_AFTER_EXPIRED_DATE);
            }
        }
        if (!configuration.isDriveDetectionAllowedByServer()) {
            reasons.add(NonStartReasons.REMOTE_DRIVE_DETECTOR_DISABLED);
        }
        if (!configuration.isDriveDetectionAllowedByClient()) {
            reasons.add(NonStartReasons.USER_DRIVE_DETECTION_DISABLED);
        }
        DriveDetectorType detector = configuration.getActiveDriveDetector();
        // Bluetooth matters only for tag-based detectors; a device with no adapter at all is
        // reported as BT_DISABLED.
        if (detector == DriveDetectorType.TAG || detector == DriveDetectorType.EXTERNAL_WITH_TAG) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null || !adapter.isEnabled()) {
                reasons.add(NonStartReasons.BT_DISABLED);
            }
        }
        // The default of 0 means airplane mode is taken as off when the setting is absent.
        if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
            reasons.add(NonStartReasons.AIRPLANE_MODE);
        }
        if (BatteryOptimizationUtils.isBackgroundRestricted(context)) {
            reasons.add(NonStartReasons.BACKGROUND_RESTRICTED);
        }
        int battery = batteryPercent(context);
        // An unknown level (-1) never gives LOW_BATTERY, and charging clears it; with a minimum of
        // 15, a level of 10 on battery adds it, and the same level while plugged in does not.
        if (battery >= 0 && battery < configuration.getMinBatteryLevelToStartTrip() && !isCharging(context)) {
            reasons.add(NonStartReasons.LOW_BATTERY);
        }
        if (StandbyModeManager.get(context).isInStandby()) {
            reasons.add(NonStartReasons.STANDBY_ENABLED);
        }
        return reasons;
    }

    /** Recording may run: nothing in {@link #getNonStartReasons} stops it. */
    @Deprecated
    public static boolean isTripRecordingEnabled(Context context) {
        return getNonStartReasons(context).isEmpty();
    }

    private static Intent batteryIntent(Context context) {
        // With a null receiver nothing is registered; the call only returns the last sticky
        // battery intent, or null.
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    private static int batteryPercent(Context context) {
        Intent intent = batteryIntent(context);
        if (intent == null) {
            return -1;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Integer division truncates: level 45 on scale 50 gives 90, and level 1 on scale 3 gives
        // 33.
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    private static boolean isCharging(Context context) {
        Intent intent = batteryIntent(context);
        // Any non-zero EXTRA_PLUGGED value counts as charging, and a missing extra counts as not
        // charging.
        return intent != null && intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }
}
