/*
 * Collects the session flow from SessionFlowSource in the given scope and pushes each emitted
 * value to the filter engine as the server timestamp, logging it first.
 */
package com.talvario.sdk.internal.engine

import com.talvario.mobilesdk.core.internal.SessionFlowSource
import com.talvario.sdk.CLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ServerTimeUpdaterImpl(private val serverSync: SessionFlowSource, private val filterEngineInterface: FilterEngineInterface)
    : ServerTimeUpdater {

    override fun runIn(scope: CoroutineScope) {
        serverSync.sessionFlow()
            .onEach { time ->
                CLog.i(TAG, "Updating server time to $time")
                try {
                    // The cast and the push share one catch, so a non-Long value or an engine
                    // failure is only logged and later emissions are still pushed.
                    filterEngineInterface.pushServerTimestamp(time as Long)
                } catch (e: Exception) {
                    CLog.e(TAG, "FilterEngine pushServerTimestamp failed", e)
                }
            }
            .launchIn(scope)
    }

    private companion object {
        private const val TAG = "ServerTimeUpdater"
    }
}
