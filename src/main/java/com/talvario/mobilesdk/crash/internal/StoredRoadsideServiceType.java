/*
 * Two stored service kinds whose labels equal their constant names; entries is built once from
 * values() when the enum class initialises.
 */
package com.talvario.mobilesdk.crash.internal;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StoredRoadsideServiceType {
    EMS("EMS"),
    TOW("TOW");

    private final String label;
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    StoredRoadsideServiceType(String label) {
        this.label = label;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getLabel() {
        return this.label;
    }
}
