/*
 * Two kinds of family list item. getEntries() returns the list built once from values() when the
 * enum loads.
 */
package com.talvario.drivewell.features.familysharing.data.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum FamilyItemType {
    USER_DATA,
    SHARING_BUTTON;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
