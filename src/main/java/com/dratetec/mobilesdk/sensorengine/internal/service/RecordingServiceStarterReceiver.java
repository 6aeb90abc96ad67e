/*
 * Broadcast receiver that restarts recording through the sensor engine's global component: it logs
 * a warning on every broadcast, then, if the component has been set, stops the service manager and
 * starts the state provider in that order. When the component is still null it only logs an info
 * message and returns, so a broadcast arriving before initialization has no further effect.
 */
package com.dratetec.mobilesdk.sensorengine.internal.service;


import kotlin.jvm.internal.Intrinsics;
import app.sensor.SdkLogger;
import app.sensor.AppComponent;
import app.sensor.GlobalScopeHolder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Map;


public final class RecordingServiceStarterReceiver extends BroadcastReceiver {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Map emptyMap = kotlin.collections.MapsKt.emptyMap();
        SdkLogger.instance.logWarn("RecordingServiceStarterReceiver", "Receiver starting RecordingService", emptyMap, null);
        AppComponent component = GlobalScopeHolder.sensorEngineComponent;
        if (component == null) {
            Map emptyMap2 = kotlin.collections.MapsKt.emptyMap();
            SdkLogger.instance.logInfo(GlobalScopeHolder.class.getSimpleName(), "Sensor engine has not been initialized", emptyMap2, null);
        }
        if (component != null) {
            component.getServiceManager().stop();
            component.getStateProvider().start();
        }
    }
}
