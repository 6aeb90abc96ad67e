package com.talvario.sdk.internal.phoneonly;

import enumentries.EnumEntryList;

import kotlin.enums.EnumEntriesKt;

/**
 * NONE is last, so it has the highest ordinal.
 */
public enum WiFiSpeedStreakType {
    STATIONARY,
    MOVING,
    NONE;

    /**
     * Built once from values() so getEntries does not copy the array on each call.
     */
    private static final EnumEntryList entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
