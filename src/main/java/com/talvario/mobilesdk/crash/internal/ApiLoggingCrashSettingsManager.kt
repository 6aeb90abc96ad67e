package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.api.settings.CrashSettingsManager
import com.talvario.mobilesdk.internalcoreapi.internal.EventLogger
import com.talvario.mobilesdk.internalcoreapi.internal.logged
import com.talvario.mobilesdk.internalcoreapi.internal.loggedFlow
import com.talvario.mobilesdk.util.internal.toSharedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Decorator that logs every CrashSettingsManager call and the status flow through apiLogger before
 * handing off to the delegate.
 */
internal class ApiLoggingCrashSettingsManager(
    private val delegate: CrashSettingsManager,
    private val apiLogger: EventLogger,
    scope: CoroutineScope,
) : CrashSettingsManager {

    /**
     * Lazy, so the shared flow is built only on first read of crashDetectionStatus, and every
     * later reader gets that same instance.
     */
    private val crashDetectionStatusLazy = lazy {
        delegate.crashDetectionStatus
            .loggedFlow(apiLogger, "crashDetectionStatus")
            .toSharedFlow(scope)
    }

    override val crashDetectionStatus: Flow<Boolean> by crashDetectionStatusLazy

    override suspend fun enableDevice(isEnabled: Boolean) {
        apiLogger.logged(
            methodName = "enableDevice",
            params = mapOf("isEnabled" to isEnabled.toString()),
        ) {
            delegate.enableDevice(isEnabled)
        }
    }

    override suspend fun refresh() {
        apiLogger.logged(methodName = "refresh") {
            delegate.refresh()
        }
    }
}
