/*
 * Logs a debug entry holding the configured timeout seconds under the key Length, tagged with the
 * collector's class name, then emits a single CONFIG_CHANGE event.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SdkLogger
import app.sensor.StateTimeoutConfig
import kotlinx.coroutines.flow.FlowCollector

internal class StateTimeoutEmitter(
    private val owner: StateTimeoutConfig
) {
    suspend fun emit(collector: FlowCollector<StateTimeoutEvent>) {
        val map = hashMapOf(
            "Length" to owner.timeoutSeconds.toString()
        )
        SdkLogger.instance.logDebug(collector.javaClass.simpleName, "State timeout started.", map, null)
        collector.emit(StateTimeoutEvent.CONFIG_CHANGE)
    }
}
