/*
 * Builds a flow body that first emits a stop record tagged with the owner's runtime class, then
 * forwards every item of the owner's base initial flow to the same collector.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.emitAll

import app.sensor.BaseSensorCollector

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.CollectorStopData


import kotlinx.coroutines.flow.FlowCollector

public class CollectorStopCollector(@JvmField val owner: BaseSensorCollector) {
    @JvmField public var label: Int = 0
    public suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val stopData = CollectorStopData(owner::class)
        // Emitted before emitAll, so downstream sees the stop record ahead of any base item.
        collector.emit(stopData)
        val baseFlow = BaseSensorCollector.baseInitialFlow(owner)
        collector.emitAll(baseFlow)
    }
    
}
