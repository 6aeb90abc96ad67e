/*
 * Parses stored crash confirmation strings into CrashEscalationState values and maps each internal
 * state onto the public EscalationState of the same name.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.api.crashmanagement.model.EscalationState

private val lookup = CrashEscalationState.entries.associateBy { it.stateName }

/**
 * Unlike CrashEscalationConverter.fromValue, an unknown string throws IllegalStateException
 * instead of returning null.
 */
internal fun String.parseCrashConfirmation(): CrashEscalationState =
    lookup[this] ?: error("Unexpected crash confirmation $this")

internal fun CrashEscalationState.toEscalationState(): EscalationState =
    when (this) {
        CrashEscalationState.TRIAGE -> EscalationState.TRIAGE
        CrashEscalationState.SERVICES -> EscalationState.SERVICES
        CrashEscalationState.CLOSED -> EscalationState.CLOSED
        CrashEscalationState.PROCESSING -> EscalationState.PROCESSING
        CrashEscalationState.EMS_PENDING -> EscalationState.EMS_PENDING
    }
