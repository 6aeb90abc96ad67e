/*
 * Which dialog a family sharing button opens, start or stop. getEntries() returns the cached list
 * of both constants.
 */
package com.talvario.drivewell.features.familysharing.data.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum FamilySharingButtonMode {

    LAUNCH_START_SHARING_DIALOG,
    LAUNCH_STOP_SHARING_DIALOG;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
