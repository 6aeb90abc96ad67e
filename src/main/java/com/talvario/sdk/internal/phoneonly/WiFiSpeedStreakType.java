/*
 * Three streak states are kept per BSSID by PhoneOnlyVehicleWiFiDb, and entries caches them as a
 * Kotlin EnumEntries list.
 */
package com.talvario.sdk.internal.phoneonly;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WiFiSpeedStreakType {
    STATIONARY,
    MOVING,
    NONE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
