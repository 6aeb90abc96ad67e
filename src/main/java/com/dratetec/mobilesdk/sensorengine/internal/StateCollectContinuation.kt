package com.dratetec.mobilesdk.sensorengine.internal

import app.network.SensorEngineEvent
import app.sensor.SensorDataRelay

/**
 * Passes the event the call resumes with to the relay's handler.
 */
internal class StateCollectContinuation(private val relay: SensorDataRelay) {
    suspend fun resume(event: SensorEngineEvent) {
        relay.handle(event)
    }
}
