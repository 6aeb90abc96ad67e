/*
 * Gathers six config JSON strings and feature flags from the internal config extensions into a
 * string-keyed map and exposes it as a state flow. The map is built once at construction and
 * rebuilt only when publishChanges runs, so collectors see no change in the extensions until then.
 */
package com.talvario.sdk.internal.onecmt

import app.network.StateProvider
import com.talvario.sdk.InternalConfigExtensions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class SensorEngineSdkConfigurationImpl(
    private val internalConfigExtensions: InternalConfigExtensions,
) : StateProvider, SensorEngineSdkConfigRefresher {

    private val configState = MutableStateFlow(buildConfigMap())
    /**
     * This is a read-only view, so the map can be replaced only through publishChanges.
     */
    private val config: Flow<Map<String, Any?>> = configState.asStateFlow()

    private fun buildConfigMap(): Map<String, Any?> = mapOf(
        "filterengine_config_json" to internalConfigExtensions.getFilterEngineConfigJson(),
        "sensorflow_config_json" to internalConfigExtensions.getSensorFlowConfigJson(),
        "exp_java_sensor_collection" to internalConfigExtensions.isJavaSideSensorCollectionEnabled(),
        "filterengine_clock_jump_control_enabled" to internalConfigExtensions.isFilterEngineClockJumpControlEnabled(),
        "b_infraction_enabled" to internalConfigExtensions.isBInfractionEnabled(),
        "b_audio_mode_infraction_enabled" to internalConfigExtensions.isBAudioModeInfractionEnabled(),
    )

    override fun stateFlow(): Flow<Map<String, Any?>> =
        config

    override fun publishChanges() {
        // A StateFlow skips values equal to the current one, so a rebuilt map with the same
        // entries emits nothing to collectors.
        configState.value = buildConfigMap()
    }
}
