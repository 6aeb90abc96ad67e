/*
 * Lists the five escalation states. getEntries exposes them as an EnumEntries list built once from
 * values(), in declaration order.
 */
package com.talvario.mobilesdk.crash.api.crashmanagement.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EscalationState {
    TRIAGE,
    EMS_PENDING,
    PROCESSING,
    SERVICES,
    CLOSED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
