package com.talvario.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.sensor.AppComponent;
import app.sensor.CollectorLifecycle;
import app.sensor.GlobalScopeHolder;

/**
 * Re-arms background trip detection after something changed it (standby ended, boot, app update):
 * {@link #bootstrap} hands it to the sensor engine's collector lifecycle, which plants the engine's
 * trip-detection geofences again (as the engine's own boot and geofence receivers do). As a manifest
 * receiver it does the same on BOOT_COMPLETED and MY_PACKAGE_REPLACED.
 */
public class BgTripReceiver extends BroadcastReceiver {
    private static final String TAG = "BgTripReceiver";

    public static void bootstrap(String trigger, Context context) {
        CLog.i(TAG, "bootstrap trigger=" + trigger);
        // null until the engine has been initialized in this process (Sdk.init)
        AppComponent engine = GlobalScopeHolder.sensorEngineComponent;
        if (engine == null) {
            CLog.w(TAG, "bootstrap: sensor engine not initialized");
            return;
        }
        CollectorLifecycle detection = engine.getLifecycleObserver();
        if (Intent.ACTION_BOOT_COMPLETED.equals(trigger) || Intent.ACTION_MY_PACKAGE_REPLACED.equals(trigger)) {
            detection.stop();
        } else {
            detection.start();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (Intent.ACTION_BOOT_COMPLETED.equals(action) || Intent.ACTION_MY_PACKAGE_REPLACED.equals(action)) {
            bootstrap(action, context);
        }
    }
}
