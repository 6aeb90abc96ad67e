/*
 * Gives a token source its identity data. The install id serves as the token, and the
 * authentication stream is turned into session info that holds the device id and user id, or null
 * whenever the user is not logged in.
 */
package com.talvario.sdk.internal.onecmt

import app.network.SessionInfo
import app.network.TokenSource
import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager
import com.talvario.mobilesdk.core.api.auth.AuthenticationManager
import com.talvario.mobilesdk.core.api.auth.model.AuthenticationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class SensorEngineIdProviderImpl(
    private val authenticationManager: AuthenticationManager,
    private val appInfoManager: AppInfoManager,
) : TokenSource {
    override suspend fun fetchToken(): String = appInfoManager.installId()

    /**
     * Emits one value per authentication state, including repeated nulls, because nothing here
     * filters out duplicates.
     */
    override fun tokenFlow(): Flow<SessionInfo?> =
        authenticationManager.state.map { it.toSessionInfo() }

    private suspend fun AuthenticationState.toSessionInfo(): SessionInfo? {
        if (this !is AuthenticationState.LoggedIn) return null
        // The device id is read again on every logged-in emission rather than kept from an earlier
        // one.
        return SessionInfo(appInfoManager.deviceId(), userId)
    }
}
