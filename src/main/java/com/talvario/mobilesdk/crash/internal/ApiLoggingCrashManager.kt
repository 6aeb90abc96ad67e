/*
 * Wraps a CrashManager so the crashes flow and refresh go through the EventLogger helpers while
 * the delegate does the real work. The crashes flow is built on first use by passing
 * delegate.crashes through logged and toSharedFlow in the given scope, and refresh runs the
 * delegate inside slogged.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager
import com.talvario.mobilesdk.internalcoreapi.internal.EventLogger
import com.talvario.mobilesdk.internalcoreapi.internal.logged
import com.talvario.mobilesdk.internalcoreapi.internal.slogged
import com.talvario.mobilesdk.util.internal.toSharedFlow
import kotlinx.coroutines.CoroutineScope
import com.talvario.mobilesdk.crash.api.crashmanagement.model.Crash
import kotlinx.coroutines.flow.Flow

internal class ApiLoggingCrashManager(
    private val delegate: CrashManager,
    private val apiLogger: EventLogger,
    scope: CoroutineScope,
) : CrashManager {

    /**
     * Nothing touches delegate.crashes or starts sharing in scope until getCrashes is first
     * called, and every later call returns that same flow instance.
     */
    private val crashesLazy = lazy {
        delegate.crashes
            .logged(apiLogger, "crashes")
            .toSharedFlow(scope)
    }

    private val crashesFlow by crashesLazy

    override fun getCrashes(): Flow<List<Crash>> = crashesFlow

    override suspend fun refresh() {
        slogged(apiLogger, "refresh") {
            delegate.refresh()
        }
    }
}
