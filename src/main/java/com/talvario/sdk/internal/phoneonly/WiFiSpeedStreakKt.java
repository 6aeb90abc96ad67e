/*
 * Kotlin extension that treats a WiFiSpeedStreak as active only when its start time is positive,
 * so a zero or negative start time means inactive.
 */
package com.talvario.sdk.internal.phoneonly;

import kotlin.jvm.internal.Intrinsics;

public final class WiFiSpeedStreakKt {
    public static final boolean isActive(WiFiSpeedStreak wiFiSpeedStreak) {
        Intrinsics.checkNotNullParameter(wiFiSpeedStreak, "<this>");
        return wiFiSpeedStreak.getStartTime() > 0;
    }
}
