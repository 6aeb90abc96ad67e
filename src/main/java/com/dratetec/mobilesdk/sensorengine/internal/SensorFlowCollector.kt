/*
 * Collects the recorder's heartbeat trigger flow with a HeartbeatCollector built from the recorder
 * and the given scope, suspending for as long as that flow runs.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.CoroutineScope
import app.sensor.HeartbeatCollector
import app.sensor.HeartbeatRecorder

internal class SensorFlowCollector(
    private val source: HeartbeatRecorder
) {
    suspend operator fun invoke(recorder: CoroutineScope) {
        source.heartbeatTriggerSource.observe().collect(HeartbeatCollector(source, recorder))
    }
}
