/*
 * Implements CrashSettingsManager by forwarding each call to a CrashDetectionService, with a
 * status refresh added after the enable toggle.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.api.settings.model.CrashDetectionStatus
import com.talvario.mobilesdk.crash.api.settings.CrashSettingsManager
import kotlinx.coroutines.flow.Flow

class CrashDetectionSettingsManagerImpl(
    private val repository: CrashDetectionService,
) : CrashSettingsManager {
    /**
     * refresh runs only after enableDevice returns normally; if enableDevice throws, refresh is
     * skipped.
     */
    override suspend fun enableDevice(enabled: Boolean) {
        repository.enableDevice(enabled)

        // if its successful, then refresh status
        repository.refresh()
    }

    override fun getCrashDetectionStatus(): Flow<CrashDetectionStatus> = repository.getCrashDetectionStatus()

    override suspend fun refresh() {
        repository.refresh()
    }
}
