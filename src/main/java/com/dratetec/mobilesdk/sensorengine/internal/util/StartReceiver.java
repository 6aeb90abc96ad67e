/*
 * Handles a start broadcast by logging it at debug level and then telling the global sensor engine
 * component's collector lifecycle to stop. If the engine was never initialized, it only logs that
 * fact.
 */
package com.dratetec.mobilesdk.sensorengine.internal.util;


import kotlin.jvm.internal.Intrinsics;
import app.sensor.AppComponent;
import app.sensor.CollectorLifecycle;
import app.sensor.GlobalScopeHolder;
import app.sensor.SdkLogger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.collections.MapsKt;

/**
 * Receives start broadcasts and passes them on to the collector lifecycle.
 */
public final class StartReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Both parameters must be non-null: a null context or intent throws here, before anything
        // is logged.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        SdkLogger.instance.logDebug("StartReceiver", "StartReceiver invoked", MapsKt.emptyMap(), null);

        // obtain and take action on the collector lifecycle
        AppComponent scope = GlobalScopeHolder.sensorEngineComponent;
        // A missing component is logged, not thrown, so a broadcast that arrives before
        // initialization does nothing else.
        if (scope == null) {
            SdkLogger.instance.logInfo(GlobalScopeHolder.class.getSimpleName(), "Sensor engine has not been initialized", MapsKt.emptyMap(), null);
        }
        if (scope != null) {
            CollectorLifecycle lifecycleObserver = scope.getLifecycleObserver();
            if (lifecycleObserver != null) {
                lifecycleObserver.stop();
            }
        }
    }
}
