/*
 * Converts a CrashEscalationState to its stateName string and back again through a map keyed by
 * that name.
 */
package com.talvario.mobilesdk.crash.internal

internal class CrashEscalationConverter {
    /**
     * Built once per converter; if two entries shared a stateName, associateBy would keep the last
     * one.
     */
    private val lookup = CrashEscalationState.entries.associateBy { it.stateName }

    fun toValue(confirmation: CrashEscalationState): String =
        confirmation.stateName

    fun fromValue(value: String): CrashEscalationState? =
        this.lookup[value] // unknown values map to null
}
