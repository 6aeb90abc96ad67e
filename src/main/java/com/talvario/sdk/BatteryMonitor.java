package com.talvario.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Whether the battery can carry a trip recording: charging, or at least the minimum level the
 * configuration asks for (setting min_battery_level_to_start_trip).
 */
public class BatteryMonitor {
    private final Context context;

    BatteryMonitor(Context context) {
        this.context = context;
    }

    public static BatteryMonitor get(Context context) {
        return new BatteryMonitor(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** With chargingCounts, a charging phone is always OK. */
    public boolean isBatteryOk(boolean chargingCounts) {
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return true;
        }
        if (chargingCounts && intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0) {
            return true;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            return true;
        }
        return level * 100 / scale >= AppConfiguration.getConfiguration(context).getMinBatteryLevelToStartTrip();
    }

    public boolean isBatteryOkToRecordDrive() {
        return isBatteryOk(true);
    }
}
