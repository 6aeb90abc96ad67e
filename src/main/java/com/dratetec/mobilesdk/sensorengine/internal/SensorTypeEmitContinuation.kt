package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorTypeMapper
import kotlinx.coroutines.flow.FlowCollector

internal class SensorTypeEmitContinuation(
    private val owner: SensorTypeMapper
) : FlowCollector<CrashDetectionSensorType> {
    /**
     * Only non-null sensor types can reach the owner here.
     */
    override suspend fun emit(value: CrashDetectionSensorType) {
        owner.emit(value)
    }
}
