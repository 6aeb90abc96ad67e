package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.CollectorType
import app.sensor.SensorTypeMapper
import kotlinx.coroutines.flow.FlowCollector

internal class SensorTypeEmitContinuation(
    private val owner: SensorTypeMapper
) : FlowCollector<Map<CollectorType, CollectorState>> {
    /**
     * Each collector-state map is passed on to the owner unchanged.
     */
    override suspend fun emit(value: Map<CollectorType, CollectorState>) {
        owner.emit(value)
    }
}
