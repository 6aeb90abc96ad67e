/*
 * Applies each Boolean from the triggers' flow. It stores the value before notifying the listener,
 * so a later setListener replays the latest value.
 */
package com.talvario.sdk.internal.crash.settings

import kotlinx.coroutines.flow.FlowCollector

internal class CrashEligibilityCollector(
    private val impl: CrashDetectionStatusImpl
): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onStatus(value)
    }

    private suspend fun onStatus(status: Boolean) {
        impl.crashDisabledState.value = status
        impl.listener?.onCrashEligibilityChange(status)
    }
}
