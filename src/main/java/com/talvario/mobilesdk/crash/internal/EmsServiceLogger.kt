/*
 * Decorates an EmsService so that requestEms runs the delegate's call inside slogged, passing the
 * method name and the arguments' string forms to the API event logger.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.api.roadside.EmsService
import com.talvario.mobilesdk.internalcoreapi.internal.EventLogger
import com.talvario.mobilesdk.internalcoreapi.internal.slogged
import com.talvario.mobilesdk.util.internal.toStringOrNull

internal class EmsServiceLogger(private val delegate: EmsService, private val apiLogger: EventLogger) : EmsService {

    override suspend fun requestEms(
        crashEventId: String?,
        extras: Map<String, Any>?
    ) {
        // The delegate gets both arguments unchanged, and only the log entry uses their string
        // forms.
        slogged(apiLogger, "requestEms", mapOf("crashId" to crashEventId.toStringOrNull(), "extras" to extras.toStringOrNull())) {
            delegate.requestEms(crashEventId, extras)
        }
    }
}
