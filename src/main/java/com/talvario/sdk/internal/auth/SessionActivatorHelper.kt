/*
 * Lets callers activate a session synchronously: runBlocking holds the calling thread until
 * submitEvent returns, passing an empty map for extra data.
 */
package com.talvario.sdk.internal.auth

import com.talvario.mobilesdk.core.internal.EventSubmitter
import kotlinx.coroutines.runBlocking

internal class SessionActivatorHelper(private val sessionActivator: EventSubmitter) {

    fun activateSession(sessionId: String, userId: String, shortUserId: Long) {
        runBlocking {
            sessionActivator.submitEvent(
                sessionId,
                userId,
                shortUserId,
                emptyMap(),
            )
        }
    }
}
