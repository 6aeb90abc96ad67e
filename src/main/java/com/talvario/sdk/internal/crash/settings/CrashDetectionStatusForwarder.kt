/*
 * Bridges the public crash settings status flow into the internal triggers. Each emitted
 * CrashDetectionStatus is reduced to its isEnabledForDevice flag and handed to the owning
 * manager's crashSettingsTriggers.
 */
package com.talvario.sdk.internal.crash.settings

import com.talvario.mobilesdk.crash.api.settings.model.CrashDetectionStatus
import kotlinx.coroutines.flow.FlowCollector

internal class CrashDetectionStatusForwarder(
    private val impl: CrashSettingsManagerImpl
): FlowCollector<CrashDetectionStatus> {
    override suspend fun emit(value: CrashDetectionStatus) {
        forwardStatus(value)
    }

    private suspend fun forwardStatus(status: CrashDetectionStatus) {
        impl.crashSettingsTriggers.changeCrashDetectionStatus(status.isEnabledForDevice)
    }
}
