package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.TelephonySignalSource
import kotlinx.coroutines.flow.FlowCollector

internal class CallStateEmitter(
    private val owner: TelephonySignalSource
) {
    suspend fun emit(collector: FlowCollector<Int>) {
        // Emits a single snapshot of the call state at collection time, not a stream of changes.
        collector.emit(owner.getTelephonyManager().callState)
    }
}
