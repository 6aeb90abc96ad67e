/*
 * Turns the authentication state stream into a logged-in flag and forwards each change of it to
 * the sensor engine extension. runIn only starts collection in the given scope and returns at
 * once, and cancelling that scope stops it.
 */
package com.talvario.sdk.internal.onecmt

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager
import com.talvario.mobilesdk.core.api.auth.model.AuthenticationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class SensorEngineEnablerImpl(
    val authenticationManager: AuthenticationManager,
    private val sensorEngineExt: SensorEngineExt,
) : SensorEngineEnabler {
    // Keeps the sensor engine enabled exactly while a user is logged in.
    override fun runIn(scope: CoroutineScope) {
        // Repeated equal flags, such as two LoggedIn states in a row, reach enableSensorEngine
        // only once.
        authenticationManager
            .state
            .map { it is AuthenticationState.LoggedIn }
            .distinctUntilChanged()
            .onEach { sensorEngineExt.enableSensorEngine(it) }
            .launchIn(scope)
    }
}
