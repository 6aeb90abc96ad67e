package com.talvario.sdk.tuple;

import kotlin.enums.a_2;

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
    private static final n4.a_2 $ENTRIES = a_2.a(values());

    public static n4.a_2 getEntries() {
        return $ENTRIES;
    }
}
