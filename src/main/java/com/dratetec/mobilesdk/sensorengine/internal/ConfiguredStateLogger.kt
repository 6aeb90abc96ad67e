/*
 * Flow collector that logs each ConfiguredState it receives as a warning, tagged with the owning
 * controller's simple class name and carrying the state's toString under the key "state".
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ConfiguredState
import app.sensor.RecordingModeController
import app.sensor.SdkLogger
import kotlinx.coroutines.flow.FlowCollector

internal class ConfiguredStateLogger(private val owner: RecordingModeController): FlowCollector<ConfiguredState> {
    override suspend fun emit(value: ConfiguredState) {
        SdkLogger.logWarn(
            owner::class.java.simpleName,
            "New ConfiguredState",
            mapOf("state" to value.toString()),
            null,
        )
    }
}
