/*
 * Three connection decisions, CONNECT_NOW, DELAY_CONNECTION and DO_NOT_CONNECT; entries caches
 * them once as Kotlin EnumEntries.
 */
package com.talvario.sdk;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DelayStatus {
    CONNECT_NOW,
    DELAY_CONNECTION,
    DO_NOT_CONNECT;
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
