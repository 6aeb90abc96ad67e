/*
 * Watches the authentication state in the scope given to runIn. Each state is reduced to whether
 * it is LoggedIn, and only changes of that flag pass through. For example, LoggedOut, LoggedIn,
 * LoggedIn, LoggedOut becomes false, true, false.
 */
package com.talvario.sdk.internal.crash

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager
import com.talvario.mobilesdk.core.api.auth.model.AuthenticationState
import com.talvario.mobilesdk.crash.internal.CrashComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class CrashModuleInitializationImpl(
    val authenticationManager: AuthenticationManager,
    private val tmInternalApi: CrashComponentHolder
) : CrashModuleInitialization {

    /**
     * Each call starts another collection, which lasts until the given scope is cancelled.
     */
    override fun runIn(scope: CoroutineScope) {
        authenticationManager.state
            .map { authState ->
                authState is AuthenticationState.LoggedIn
            }
            .distinctUntilChanged()
            .onEach {
                // Only reads the internal API on each login state change
                val api = tmInternalApi
            }
            .launchIn(scope)
    }
}
