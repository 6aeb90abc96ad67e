/*
 * Decorator for CrashTriageManager that runs each call inside slogged with the event logger. It
 * passes the method name and its arguments as a map, then forwards the call unchanged to the
 * delegate.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.api.crashtriage.CrashTriageManager
import com.talvario.mobilesdk.internalcoreapi.internal.EventLogger
import com.talvario.mobilesdk.internalcoreapi.internal.slogged

internal class CrashTriageManagerLogger(
    private val delegate: CrashTriageManager,
    private val apiLogger: EventLogger
) : CrashTriageManager {
    override suspend fun confirmCrash(
        crashId: String,
        isCrash: Boolean
    ) = slogged(
        apiLogger,
        "confirmCrash",
        mapOf(
            "crashId" to crashId,
            "isCrash" to isCrash.toString()
        )
    ) {
        delegate.confirmCrash(crashId, isCrash)
    }

    override suspend fun requestHelp(
        crashId: String,
        isHelpNeeded: Boolean
    ) = slogged(
        apiLogger,
        "requestHelp",
        mapOf(
            "crashId" to crashId,
            "isHelpNeeded" to isHelpNeeded.toString()
        )
    ) {
        delegate.requestHelp(crashId, isHelpNeeded)
    }
}
