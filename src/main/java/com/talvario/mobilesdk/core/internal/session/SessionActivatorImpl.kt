package com.talvario.mobilesdk.core.internal.session

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager
import com.talvario.mobilesdk.core.api.auth.model.AuthenticationState
import com.talvario.mobilesdk.core.internal.EventSubmitter
import com.talvario.mobilesdk.core.internal.SessionToken
import com.talvario.mobilesdk.core.internal.SessionManager
import kotlinx.coroutines.flow.first

/**
 * Marks a session active by storing it and waiting for authentication to catch up.
 */
internal class SessionActivatorImpl(
    private val sessionManager: SessionManager,
    private val authenticationManager: AuthenticationManager,
) : EventSubmitter {

    /**
     * Stores the session built from the given values and then suspends until
     * the authentication manager reports the logged in state.
     */
    override suspend fun submitEvent(
        sessionId: String,
        userId: String,
        timestamp: Long,
        extraFields: Map<String, Any>?
    ) {
        // The token stays null here; only the id, user id, time and extra fields are stored.
        sessionManager.setSession(SessionToken(sessionId, null, userId, timestamp, extraFields ?: emptyMap()))
        // Suspends with no timeout, so it never returns unless a LoggedIn state is emitted.
        authenticationManager.state.first { it is AuthenticationState.LoggedIn }
    }
}
