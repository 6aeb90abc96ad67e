/*
 * Watches the authentication state flow and broadcasts a track user id whenever it changes: the
 * short user id while logged in, 0 for every other state.
 */
package com.talvario.sdk.internal.user

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager
import com.talvario.mobilesdk.core.api.auth.model.AuthenticationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class OneCmtAuthStateChangeNotifierImpl(
    private val authenticationManager: AuthenticationManager,
    private val broadcastSender: BroadcastSender
) : OneCmtAuthStateChangeNotifier {

    /**
     * Starts a collector in the given scope that runs until the scope is cancelled; calling this
     * twice creates two collectors, so each change is broadcast twice.
     */
    override fun runIn(scope: CoroutineScope) {
        // Because distinctUntilChanged comes after the mapping, a move between two non-logged-in
        // states, or a repeat of the same user, sends nothing.
        authenticationManager.state
            .map { state ->
                when (state) {
                    is AuthenticationState.LoggedIn -> {
                        state.shortUserId
                    }
                    // send trackUserId = 0 for all other states
                    else -> 0L
                }
            }
            .distinctUntilChanged()
            .onEach { trackUserId ->
                broadcastSender.sendAuthStateChanged(trackUserId)
            }
            .launchIn(scope)
    }

}
