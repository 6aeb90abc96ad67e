/*
 * Decorates an EventSubmitter so each submitEvent call goes through loggedSuspend under the name
 * activateSession, while the delegate receives the original arguments.
 */
package com.talvario.mobilesdk.core.internal.apilog

import com.talvario.mobilesdk.core.internal.ApiLogger
import com.talvario.mobilesdk.core.internal.EventSubmitter
import com.talvario.mobilesdk.core.internal.PiiRedacter
import com.talvario.mobilesdk.core.internal.hashForLog
import com.talvario.mobilesdk.core.tminternal.apilog.loggedSuspend

internal class SessionActivatorLogger(
    private val delegate: EventSubmitter,
    private val apiLogger: ApiLogger,
    private val piiRedacter: PiiRedacter,
) : EventSubmitter {
    /**
     * sessionId and userId are hashed and shortUserId is logged as plain digits. extraFields is
     * never read for the log and is replaced by a fixed marker, so its contents do not appear
     * there.
     */
    override suspend fun submitEvent(sessionId: String, userId: String, shortUserId: Long, extraFields: Map<String, Any?>) =
        loggedSuspend(
            apiLogger,
            "activateSession",
            mapOf(
                "sessionId" to sessionId.hashForLog(piiRedacter),
                "userId" to userId.hashForLog(piiRedacter),
                "shortUserId" to shortUserId.toString(),
                "extraFields" to "[REDACTED]",
            ),
        ) { delegate.submitEvent(sessionId, userId, shortUserId, extraFields) }
}
