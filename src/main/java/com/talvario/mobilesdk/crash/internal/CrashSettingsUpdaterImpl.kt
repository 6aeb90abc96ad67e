/*
 * Re-fetches crash detection settings each time the session flow emits a non-null session,
 * retrying with the configured policy.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository
import com.talvario.mobilesdk.util.internal.retryWith
import kotlinx.coroutines.flow.collectLatest

class CrashSettingsUpdaterImpl(
    private val idProvider: SessionRepository,
    private val crashSettingsRepository: CrashDetectionService,
    private val retryConfiguration: RetryConfig,
) : CrashSettingsRefresher {

    override suspend fun refresh() {
        // collectLatest cancels a refresh still retrying when a new session arrives, and this call
        // returns only when sessionFlow completes.
        idProvider.sessionFlow.collectLatest {
            if (it != null) {
                retryWith<Unit>(retryConfiguration.policy) {
                    crashSettingsRepository.refresh()
                }
            }
        }
    }
}
