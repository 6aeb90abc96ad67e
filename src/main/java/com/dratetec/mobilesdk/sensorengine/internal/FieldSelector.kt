/*
 * Reads a ConfiguredState's stateConfigParams as a FlightConfig; a null value passes straight
 * through.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ConfiguredState
import app.sensor.CollectorParams as FlightConfig

internal object FieldSelector : Function1<ConfiguredState, FlightConfig?> {
    override fun invoke(configuredState: ConfiguredState): FlightConfig? =
        configuredState.stateConfigParams
}
