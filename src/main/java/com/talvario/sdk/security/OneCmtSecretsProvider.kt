/*
 * Supplies session and user secrets from the authentication manager's state, which is mirrored
 * into currentState within scope. Each getter reads that mirrored value and falls back to null or
 * 0 unless the state is LoggedIn. subscribe instead maps the live state flow to short user IDs and
 * hands that flow to observe with the observer.
 */
package com.talvario.sdk.security

import io.reactivex.Observer
import com.talvario.mobilesdk.core.api.auth.AuthenticationManager
import com.talvario.mobilesdk.core.api.auth.model.AuthenticationState
import com.talvario.sdk.internal.util.currentValue
import com.talvario.sdk.util.Dispatchers
import com.talvario.sdk.util.handlerPolicy
import com.talvario.sdk.util.observe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

internal class OneCmtSecretsProvider(
    private val authManager: AuthenticationManager,
    private val scope: CoroutineScope,
    private val dispatchers: Dispatchers,
) : SecretsProvider {

    /** Current [AuthenticationState] of [authManager], kept up to date in [scope]. */
    private val currentState: AuthenticationState by authManager.state.currentValue(scope)

    /**
     * Null unless logged in; the ID itself is derived by SessionIdUtils from the LoggedIn state.
     */
    override fun getSessionId(): String? =
        (currentState as? AuthenticationState.LoggedIn)?.let { SessionIdUtils.getSessionId(it) }

    override fun getUserID(): Long =
        currentState.toShortUserId()

    override fun getUserSecret(): String? =
        (currentState as? AuthenticationState.LoggedIn)?.userId

    override fun subscribe(observer: Observer<Any>) {
        scope.observe(
            observer,
            dispatchers,
            handlerPolicy(),
            authManager.state.map { it.toShortUserId() }
        )
    }

    /**
     * Any non-LoggedIn state maps to 0L; a LoggedIn state with shortUserId 42 gives 42.
     */
    private fun AuthenticationState.toShortUserId(): Long =
        (this as? AuthenticationState.LoggedIn)?.shortUserId ?: 0L

}
