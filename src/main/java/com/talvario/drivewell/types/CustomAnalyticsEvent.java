/*
 * Wraps any event string as an AppAnalyticsScreen for events not listed in AppAnalyticsScreenDw;
 * getCategory and getEvent both return that string.
 */
package com.talvario.drivewell.types;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.sdk.types.AppAnalyticsScreen;

public final class CustomAnalyticsEvent implements AppAnalyticsScreen {

    private final String event;

    public CustomAnalyticsEvent(String event) {
        // Throws on a null event, so getCategory never returns null.
        Intrinsics.checkNotNullParameter(event, "event");
        this.event = event;
    }

    @Override public String getCategory() {
        return event;
    }

    public final String getEvent() {
        return event;
    }
}
