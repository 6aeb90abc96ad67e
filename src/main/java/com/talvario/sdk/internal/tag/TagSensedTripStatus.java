/*
 * Enum of three recording states for a sensed tag, with an EnumEntries list built once from
 * values() when the class loads.
 */
package com.talvario.sdk.internal.tag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TagSensedTripStatus {
    NOT_RECORDING,
    RECORDING,
    RECORDING_NOT_THIS_TAG;

    private static final EnumEntries entries;

    static {
        entries = EnumEntriesKt.enumEntries(TagSensedTripStatus.values());
    }

    public static EnumEntries getEntries() {
        return TagSensedTripStatus.entries;
    }
}
