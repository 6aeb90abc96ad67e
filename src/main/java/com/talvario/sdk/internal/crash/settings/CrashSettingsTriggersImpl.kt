/*
 * Broadcasts crash detection status changes as a hot flow with no replay. Collectors see only
 * values emitted after they subscribe, so a late subscriber misses earlier changes.
 */
package com.talvario.sdk.internal.crash.settings

import com.talvario.sdk.CLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CrashSettingsTriggersImpl : CrashSettingsTriggers {

    private val crashDetectionStatusEvents = MutableSharedFlow<Boolean>(
        extraBufferCapacity = CRASH_DETECTION_STATUS_BUFFER_SIZE
    )

    private val crashDetectionStatus: Flow<Boolean> = crashDetectionStatusEvents.asSharedFlow()

    override fun getCrashDetectionStatus(): Flow<Boolean> = crashDetectionStatus

    override fun changeCrashDetectionStatus(isEnabledForDevice: Boolean) {
        // tryEmit never suspends. It returns false when a slow collector has filled the 24 extra
        // buffer slots, and then the value is dropped and logged. With no collectors it succeeds
        // and the value is discarded.
        if (!crashDetectionStatusEvents.tryEmit(isEnabledForDevice)) {
            CLog.e(TAG, "Emitting crash detection status failed")
        }
    }

    private companion object {
        private const val TAG = "CrashSettingsTriggers"
        const val CRASH_DETECTION_STATUS_BUFFER_SIZE = 24
    }
}
