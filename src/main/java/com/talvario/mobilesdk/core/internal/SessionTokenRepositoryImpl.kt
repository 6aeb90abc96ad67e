/*
 * Runs suspending reads and writes on the default dispatcher and converts between store entities
 * and SessionToken through SessionTokenMapper; observeSession returns a flow with no dispatcher
 * switch.
 */
package com.talvario.mobilesdk.core.internal

import com.talvario.mobilesdk.util.internal.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Stores the session token in the session_token table, mapping between the entity and the token.
 */
class SessionTokenRepositoryImpl(
    private val dispatchers: DispatcherProvider,
    private val sessionTokenStore: SessionTokenStore,
) : SessionTokenRepository {

    override suspend fun clearSession() {
        withContext(dispatchers.defaultDispatcher()) { sessionTokenStore.clearToken() }
    }

    override suspend fun loadSession(): SessionToken? =
        withContext(dispatchers.defaultDispatcher()) {
            // Collects only the first emission of the store's observing flow, turning it into a
            // one-shot read.
            SessionTokenMapper.toSessionTokenData(sessionTokenStore.observeToken().first())
        }

    /**
     * The collector's context applies here unless the caller adds flowOn, as
     * SessionManagerImpl.sessionFlow does.
     */
    override fun observeSession(): Flow<SessionToken?> =
        sessionTokenStore.observeToken().map { SessionTokenMapper.toSessionTokenData(it) }

    override suspend fun saveSession(sessionToken: SessionToken) {
        withContext(dispatchers.defaultDispatcher()) {
            sessionTokenStore.saveToken(SessionTokenMapper.toEntity(sessionToken))
        }
    }
}
