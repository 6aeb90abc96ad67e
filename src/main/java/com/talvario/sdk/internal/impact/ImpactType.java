/*
 * Defines two impact kinds and caches them once as a Kotlin EnumEntries list returned by
 * getEntries.
 */
package com.talvario.sdk.internal.impact;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImpactType {
    PHONE_ONLY,
    TAG;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
