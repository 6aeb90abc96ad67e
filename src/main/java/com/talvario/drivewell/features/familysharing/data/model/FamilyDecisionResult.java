/*
 * Five outcomes of a family decision. getEntries() returns a list built once from values(), in
 * declaration order.
 */
package com.talvario.drivewell.features.familysharing.data.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum FamilyDecisionResult {
    CREATED,
    SHOW_JOIN,
    JOINED,
    ALREADY_JOINED,
    ERROR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
