/*
 * Five membership states within a family group. getEntries() returns a list built once from
 * values(), in declaration order.
 */
package com.talvario.drivewell.features.familysharing.data.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum MembershipStatus {
    ADMIN,
    MEMBER,
    INVITE_PENDING,
    JOIN_PENDING,
    DEFAULT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
