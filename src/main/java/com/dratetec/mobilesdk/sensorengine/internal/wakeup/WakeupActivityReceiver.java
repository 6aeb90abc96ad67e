/*
 * Turns an activity transition broadcast into a wakeup. It extracts the transition result from the
 * intent, logs a readable summary of its events at warn level, and then passes the user-activity
 * wakeup reason to the wakeup manager of the global engine component, if one exists. A null
 * intent, or an intent without a result, is still logged, with the list shown as "null".
 */
package com.dratetec.mobilesdk.sensorengine.internal.wakeup;


import kotlin.jvm.internal.Intrinsics;
import app.sensor.AppComponent;
import app.sensor.GlobalScopeHolder;
import app.sensor.SdkLogger;
import app.sensor.StateStream;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.dratetec.mobilesdk.sensorengine.internal.WakeupReason;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Receives activity transition results and wakes the sensor engine.
 */
public final class WakeupActivityReceiver extends BroadcastReceiver {

    public static final int requestCode = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        ActivityTransitionResult result;
        if (intent != null) {
            // extractResult returns null when the intent carries no transition result, which sends
            // control to the null branch below.
            result = ActivityTransitionResult.extractResult(intent);
        } else {
            result = null;
        }
        List list;
        if (result != null) {
            List<ActivityTransitionEvent> activityTransitionEvents = result.getTransitionEvents();
            Intrinsics.checkNotNullExpressionValue(activityTransitionEvents, "getTransitionEvents(...)");
            // For a collection, collectionSizeOrDefault returns its actual size, so the capacity
            // equals the event count; the 10 applies only to iterables of unknown size.
            ArrayList<String> descriptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activityTransitionEvents, 10));
            for (ActivityTransitionEvent it : activityTransitionEvents) {
                // Each event becomes text such as "{transitionType=0, activityType=7}", built from
                // the raw integer codes.
                descriptions.add("{transitionType=" + it.getTransitionType() + ", activityType=" + it.getActivityType() + "}");
            }
            list = descriptions;
        } else {
            list = null;
        }
        // String.valueOf turns a null list into the text "null", so the map value is never null.
        SdkLogger.instance.logWarn("WakeupActivityReceiver", "WakeupActivityReceiver activity transition", java.util.Collections.singletonMap("result", String.valueOf(list)), null);

        // obtain and take action on the WakeupManager
        AppComponent scope = GlobalScopeHolder.sensorEngineComponent;
        if (scope == null) {
            SdkLogger.instance.logInfo(GlobalScopeHolder.class.getSimpleName(), "Sensor engine has not been initialized", MapsKt.emptyMap(), null);
        }
        if (scope != null) {
            StateStream wakeupManager = scope.getWakeupManager();
            if (wakeupManager != null) {
                wakeupManager.setCallback(WakeupReason.USER_ACTIVITY);
            }
        }
    }
}
