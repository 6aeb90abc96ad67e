/*
 * Sits between callers and SessionTokenRepository: reads and writes go to the repository on the
 * default dispatcher, and sessionFlow maps each stored token to a session state. refreshSessionId
 * is the only method here that calls the network: it reads the current session, asks the refresh
 * API for a new id and writes back a copy in which only that id is replaced.
 */
package com.talvario.mobilesdk.core.internal.session

import com.talvario.mobilesdk.core.api.generic.error.NotAuthenticatedError
import com.talvario.mobilesdk.core.internal.PrivateConstructorBase
import com.talvario.mobilesdk.core.internal.SessionRefreshApi
import com.talvario.mobilesdk.core.internal.SessionManager
import com.talvario.mobilesdk.core.internal.SessionToken
import com.talvario.mobilesdk.core.internal.SessionTokenMapper
import com.talvario.mobilesdk.core.internal.SessionTokenRepository
import com.talvario.mobilesdk.core.internal.auth.service.model.SessionIdRefreshRequest
import com.talvario.mobilesdk.util.internal.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Keeps the current session in the token repository and publishes it as a session state
 * (ValidSession or EmptySessionState).
 */
internal class SessionManagerImpl(
    private val dispatchers: DispatcherProvider,
    private val tokenRepository: SessionTokenRepository,
    private val sessionRefreshApi: SessionRefreshApi,
) : SessionManager {

    override suspend fun clearSession() {
        withContext(dispatchers.defaultDispatcher()) { tokenRepository.clearSession() }
    }

    override suspend fun getSession(): SessionToken? =
        withContext(dispatchers.defaultDispatcher()) { tokenRepository.loadSession() }

    /**
     * Exchanges the current session for a new session id with the user's PIN; the rest of the
     * stored session is kept.
     */
    override suspend fun refreshSessionId(sessionId: String) {
        // With no stored session there is nothing to exchange, so the call fails before any
        // request is sent.
        val current = getSession() ?: throw NotAuthenticatedError()
        // The stored id goes into the request's session_id field, and the parameter goes into its
        // pin field.
        val response = sessionRefreshApi.refreshSession(SessionIdRefreshRequest(current.sessionIdValue, sessionId))
        // Rebuilds the token from the session read at the start, changing only the id that the
        // server returned.
        setSession(
            SessionToken(
                response.sessionId,
                current.refreshTokenValue,
                current.userIdValue,
                current.shortUserIdValue,
                current.extraFieldsMap,
            )
        )
    }

    override suspend fun setSession(sessionToken: SessionToken) {
        withContext(dispatchers.defaultDispatcher()) { tokenRepository.saveSession(sessionToken) }
    }

    /**
     * distinctUntilChanged drops consecutive states that compare equal, so collectors see only
     * changes; flowOn moves the mapping and the repository work onto the default dispatcher.
     */
    override fun sessionFlow(): Flow<PrivateConstructorBase> =
        tokenRepository.observeSession()
            .map { SessionTokenMapper.toSessionState(it) }
            .distinctUntilChanged()
            .flowOn(dispatchers.defaultDispatcher())
}

