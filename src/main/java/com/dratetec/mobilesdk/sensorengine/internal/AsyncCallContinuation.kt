/*
 * Wraps a heartbeat recorder; resume ignores its result argument and targets
 * createAndStoreHeartbeat.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.HeartbeatRecorder

internal class AsyncCallContinuation(private val owner: HeartbeatRecorder) {
    suspend fun resume(result: Any?) {
        owner.createAndStoreHeartbeat(null!!)
    }
}
