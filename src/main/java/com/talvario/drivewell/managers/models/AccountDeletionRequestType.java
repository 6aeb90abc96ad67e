/*
 * Lists the kinds of deletion request: ACCOUNT is its one constant, also exposed through the
 * Kotlin entries list.
 */
package com.talvario.drivewell.managers.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountDeletionRequestType {
    ACCOUNT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
