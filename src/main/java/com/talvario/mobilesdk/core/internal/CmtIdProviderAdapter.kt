/*
 * Exposes the authentication manager's state as a session repository. Each emitted auth state
 * becomes a SessionInfo made of the device id and user id when logged in, or null otherwise.
 * updateSession passes a session through only if it is not null.
 */
package com.talvario.mobilesdk.core.internal

import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager
import com.talvario.mobilesdk.core.api.auth.AuthenticationManager
import com.talvario.mobilesdk.core.api.auth.model.AuthenticationState
import com.talvario.mobilesdk.core.api.generic.error.NotAuthenticatedError
import com.talvario.mobilesdk.internalcoreapi.internal.SessionInfo
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CmtIdProviderAdapter(
    private val authenticationManager: AuthenticationManager,
    private val appInfoManager: AppInfoManager,
) : SessionRepository {

    override fun getSessionFlow(): Flow<SessionInfo?> =
        authenticationManager.state.map { it.toCmtSessionInfo() }

    /**
     * A null session throws NotAuthenticatedError, and a non-null one is returned unchanged.
     */
    override fun updateSession(sessionInfo: SessionInfo?): SessionInfo = sessionInfo ?: throw NotAuthenticatedError()

    private suspend fun com.talvario.mobilesdk.core.api.auth.model.AuthenticationState.toCmtSessionInfo(): SessionInfo? {
        return if (this is AuthenticationState.LoggedIn) {
            SessionInfo(appInfoManager.deviceId(), userId)
        } else {
            null
        }
    }
}
