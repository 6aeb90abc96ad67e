package com.talvario.sdk.tuple;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Action in OTA flow
 */
public enum OtaAction {
    /**
     * Ota started
     */
    STARTED, /**
     * Ota completed
     */
    COMPLETED, /**
     * Ota failed
     */
    FAILED;

    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
