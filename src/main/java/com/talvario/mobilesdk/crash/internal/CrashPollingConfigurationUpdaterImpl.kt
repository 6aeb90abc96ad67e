/*
 * Refreshes the crash polling configuration, retried under the configured policy, each time the
 * session flow emits a non-null session.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository
import com.talvario.mobilesdk.util.internal.retryWith
import kotlinx.coroutines.flow.collectLatest

class CrashPollingConfigurationUpdaterImpl(
    private val crashPollingConfigurationRepository: CrashStatusProvider,
    private val idProvider: SessionRepository,
    private val retryConfiguration: RetryConfig
) : CrashDataLoader {
    override suspend fun load() {
        // collectLatest cancels an unfinished refresh and its retries when a newer session is
        // emitted, and load returns only when the session flow completes.
        idProvider.sessionFlow.collectLatest {
            if (it != null) {
                retryWith<Unit>(retryConfiguration.policy) { crashPollingConfigurationRepository.refresh() }
            }
        }
    }
}
