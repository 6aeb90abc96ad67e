/*
 * Every public method funnels into logCustomEvent. It builds an AppAnalyticsEvent stamped with
 * Clock.now() at call time and hands it to the tuple writer of a new DefaultCoreEnv.
 */
package com.talvario.sdk;

import android.content.Context;

import com.talvario.sdk.internal.types.AppAnalyticsEvent;
import com.talvario.sdk.types.AppAnalyticsScreen;

/**
 * Records the app's analytics events (screens appearing and disappearing, taps, custom events)
 * into the trip data as "app_events" tuples; an invalid event is logged and dropped.
 */
public class AppAnalyticsManager {
    private static final String TAG = "AppAnalyticsManager";
    private final Context context;

    public AppAnalyticsManager(Context context) {
        this.context = context;
    }

    public void logCustomEvent(AppAnalyticsScreen screen, String action, String label, Integer value) {
        // Before Sdk is initialized, events are dropped without any log line.
        if (!Sdk.isInitialized()) {
            return;
        }
        try {
            AppAnalyticsEvent event = new AppAnalyticsEvent(screen, action, label, value, null, null, Clock.now());
            // A new DefaultCoreEnv is built for each event.
            new DefaultCoreEnv(context).getTupleWriter().record(event);
        } catch (Exception e) {
            CLog.w(TAG, "dropped analytics event: " + e.getMessage());
        }
    }

    public void logScreenDidAppear(AppAnalyticsScreen screen) {
        // The wrappers differ only in the action string, "appear", "disappear" or "tap". Only tap
        // passes a label and value.
        logCustomEvent(screen, "appear", null, null);
    }

    public void logScreenDidDisappear(AppAnalyticsScreen screen) {
        logCustomEvent(screen, "disappear", null, null);
    }

    public void logTap(AppAnalyticsScreen screen, String label, Integer value) {
        logCustomEvent(screen, "tap", label, value);
    }
}
