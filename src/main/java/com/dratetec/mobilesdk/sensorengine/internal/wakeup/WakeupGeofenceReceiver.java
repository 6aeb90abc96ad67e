/*
 * On every geofence broadcast, logs at warn level. If the global engine component exists, it then
 * passes the geofence wakeup reason to the component's wakeup manager and starts its collector
 * lifecycle. The intent's contents are never read, so each delivery is handled the same way.
 */
package com.dratetec.mobilesdk.sensorengine.internal.wakeup;

import app.sensor.AppComponent;
import app.sensor.CollectorLifecycle;
import app.sensor.GlobalScopeHolder;
import app.sensor.SdkLogger;
import app.sensor.StateStream;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dratetec.mobilesdk.sensorengine.internal.WakeupReason;

import kotlin.collections.MapsKt;

/**
 * Receives geofence events and wakes the sensor engine.
 */
public final class WakeupGeofenceReceiver extends BroadcastReceiver {

    public static final int requestCode = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        SdkLogger.instance.logWarn("WakeupGeofenceReceiver", "WakeupGeofenceReceiver geofence broken", MapsKt.emptyMap(), null);

        // obtain and take action on the WakeupManager and the collector lifecycle
        AppComponent scope = GlobalScopeHolder.sensorEngineComponent;
        // Without a component, nothing is started and the broadcast is only logged.
        if (scope == null) {
            SdkLogger.instance.logInfo(GlobalScopeHolder.class.getSimpleName(), "Sensor engine has not been initialized", MapsKt.emptyMap(), null);
        }
        if (scope != null) {
            StateStream wakeupManager = scope.getWakeupManager();
            wakeupManager.setCallback(WakeupReason.GEOFENCE);

            CollectorLifecycle lifecycleObserver = scope.getLifecycleObserver();
            lifecycleObserver.start();
        }
    }
}
