/*
 * Contract for logging screen appearances, custom events, plain events and taps against analytics
 * screens, with overloads that take either screen objects or plain strings for the action and
 * label.
 */
package com.talvario.drivewell.util;

import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.analytics.AnalyticsValue;
import com.talvario.sdk.types.AppAnalyticsScreen;

public interface AppAnalyticsLogger {

    /**
     * position is a tab index; the implementation maps it to a screen and ignores indexes that
     * have no screen.
     */
    void logAnalytics(int position, boolean hasAppeared);

    void logAnalytics(AppAnalyticsScreen screen, boolean hasAppeared);

    void logCustomEvent(AppAnalyticsScreen screen, AppAnalyticsScreen action, String actionLabel, AnalyticsValue value);

    void logCustomEvent(AppAnalyticsScreen screen, String action, AppAnalyticsScreen value, AnalyticsValue value2);

    void logCustomEvent(AppAnalyticsScreen screen, String action, String actionLabel, AnalyticsValue value);

    void logCustomScreen(AppAnalyticsScreen screen, boolean screenAppeared, String actionLabel, Integer value);

    void logEvent(AppAnalyticsScreen screen, AppAnalyticsScreen action);

    void logEvent(AppAnalyticsScreen screen, String action);

    void logTap(AppAnalyticsScreen screen, AppAnalyticsScreenDw tap);
}
