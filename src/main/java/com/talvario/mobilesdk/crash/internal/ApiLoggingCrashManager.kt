package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager
import com.talvario.mobilesdk.internalcoreapi.internal.EventLogger
import com.talvario.mobilesdk.internalcoreapi.internal.logged
import com.talvario.mobilesdk.internalcoreapi.internal.loggedFlow
import com.talvario.mobilesdk.util.internal.toSharedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Decorator that logs refresh calls and the crashes flow through apiLogger before handing off to
 * the delegate.
 */
internal class ApiLoggingCrashManager(
    private val delegate: CrashManager,
    private val apiLogger: EventLogger,
    scope: CoroutineScope,
) : CrashManager {

    /**
     * Lazy, so the crashes shared flow is built once on first access and reused by every later
     * reader.
     */
    private val crashesLazy = lazy {
        delegate.crashes
            .loggedFlow(apiLogger, "crashes")
            .toSharedFlow(scope)
    }

    override val crashes: Flow<Any?> by crashesLazy

    override suspend fun refresh() {
        apiLogger.logged(methodName = "refresh") {
            delegate.refresh()
        }
    }
}
