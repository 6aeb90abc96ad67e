/*
 * Names the two roadside service kinds. getEntries returns them in declaration order, as an
 * EnumEntries built once from values().
 */
package com.talvario.mobilesdk.crash.api.roadside.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RoadsideServiceType {
    EMS,
    TOW;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
