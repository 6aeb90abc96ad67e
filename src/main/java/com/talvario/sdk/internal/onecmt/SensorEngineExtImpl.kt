/*
 * Hands every EngineComponents member through to the wrapped engine and records the last enable
 * request in a state flow, which starts at false, for observers.
 */
package com.talvario.sdk.internal.onecmt

import app.network.EngineComponents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class SensorEngineExtImpl(
    private val sensorEngine: EngineComponents,
) : SensorEngineExt, EngineComponents by sensorEngine {
    private val enabledState = MutableStateFlow(false)
    override fun getEnabled(): Flow<Boolean> = enabledState.asStateFlow()

    suspend fun enableSensorEngine(enabled: Boolean) {
        sensorEngine.enableSensorEngine(enabled)
        // Set only after the engine call returns, so a call that throws leaves the published flag
        // unchanged.
        enabledState.value = enabled
    }
}
