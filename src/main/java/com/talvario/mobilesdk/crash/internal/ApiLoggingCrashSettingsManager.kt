/*
 * Wraps a CrashSettingsManager so that the detection-status flow and both suspend calls go through
 * the EventLogger helpers, with the delegate doing the real work. The status flow is created on
 * first read and then reused. enableDevice and refresh each run the delegate inside slogged under
 * their own name.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.api.settings.CrashSettingsManager
import com.talvario.mobilesdk.internalcoreapi.internal.EventLogger
import com.talvario.mobilesdk.internalcoreapi.internal.logged
import com.talvario.mobilesdk.internalcoreapi.internal.slogged
import com.talvario.mobilesdk.util.internal.toSharedFlow
import kotlinx.coroutines.CoroutineScope
import com.talvario.mobilesdk.crash.api.settings.model.CrashDetectionStatus
import kotlinx.coroutines.flow.Flow

internal class ApiLoggingCrashSettingsManager(
    private val delegate: CrashSettingsManager,
    private val apiLogger: EventLogger,
    scope: CoroutineScope,
) : CrashSettingsManager {

    /**
     * Lazy, so delegate.crashDetectionStatus is read and shared in scope only once
     * getCrashDetectionStatus is first called; later calls get the same flow.
     */
    private val crashDetectionStatusLazy = lazy {
        delegate.crashDetectionStatus
            .logged(apiLogger, "crashDetectionStatus")
            .toSharedFlow(scope)
    }

    private val crashDetectionStatusFlow by crashDetectionStatusLazy

    override fun getCrashDetectionStatus(): Flow<CrashDetectionStatus> = crashDetectionStatusFlow

    override suspend fun enableDevice(isEnabled: Boolean) {
        // Unlike refresh, this call also passes the argument, as the string "true" or "false"
        // under the key isEnabled.
        slogged(
            apiLogger,
            "enableDevice",
            mapOf("isEnabled" to isEnabled.toString()),
        ) {
            delegate.enableDevice(isEnabled)
        }
    }

    override suspend fun refresh() {
        slogged(apiLogger, "refresh") {
            delegate.refresh()
        }
    }
}
