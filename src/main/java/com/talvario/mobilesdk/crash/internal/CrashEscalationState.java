/*
 * Lists the escalation stages a crash record can be in, each carrying a stateName string.
 * getEntries exposes the constants as a list built once from values().
 */
package com.talvario.mobilesdk.crash.internal;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CrashEscalationState {
    TRIAGE("TRIAGE"),
    EMS_PENDING("EMS_PENDING"),
    PROCESSING("PROCESSING"),
    SERVICES("SERVICES"),
    CLOSED("CLOSED");

    private static final EnumEntries<CrashEscalationState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * For all five constants, this equals the constant's own name.
     */
    private final String stateName;

    CrashEscalationState(final String stateName) {
        this.stateName = stateName;
    }

    public static EnumEntries<CrashEscalationState> getEntries() {
        return $ENTRIES;
    }

    public final String getStateName() {
        return stateName;
    }
}
