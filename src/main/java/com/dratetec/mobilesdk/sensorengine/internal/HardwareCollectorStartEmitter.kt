package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.HardwareSensorCollectorStartData
import kotlinx.coroutines.flow.FlowCollector
import app.sensor.BaseSensorCollector

suspend fun FlowCollector<Any?>.emitHardwareStart(collector: BaseSensorCollector) {
    // Records the collector's concrete runtime class, not BaseSensorCollector, plus the
    // elapsed-realtime clock (the sensor events' clock) read now.
    val data = HardwareSensorCollectorStartData(collector::class, collector.handler.elapsedRealtimeNanos())
    emit(data)
}
