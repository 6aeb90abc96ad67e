/*
 * Enumerates the three confirmation states of a crash. getEntries returns them as EnumEntries in
 * declaration order.
 */
package com.talvario.mobilesdk.crash.api.crashmanagement.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CrashConfirmation {
    CONFIRMED,
    DISCONFIRMED,
    UNSET;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
