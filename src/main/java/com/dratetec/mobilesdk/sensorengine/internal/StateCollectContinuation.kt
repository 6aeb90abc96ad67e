package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorDataRelay

/**
 * Ignores the resumed result and passes null to the relay's handler.
 */
internal class StateCollectContinuation(private val relay: SensorDataRelay) {
    suspend fun resume(result: Any?) {
        relay.handle(null)
    }
}
