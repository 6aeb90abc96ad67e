/*
 * Watches the owner's SDK configuration state flow, turns it into a String flow through
 * SensorEmitter, drops consecutive repeats and feeds the rest to a CollectorSink that wraps a
 * forwarding collector built from 4 and the owner.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.CollectorSink
import app.sensor.SensorEngineInitializer

import kotlinx.coroutines.flow.distinctUntilChanged

import app.sensor.SensorEmitter
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.core.SensorEngineForwardingCollector

/**
 * @suppress
 */
public class StoreFlowCollector( @JvmField public val owner: SensorEngineInitializer) {
    @JvmField public var label: Int = 0
    public suspend operator fun invoke() {
        val source = owner.sdkConfiguration.stateFlow()
        val wrapped = kotlinx.coroutines.flow.flow<String> { source.collect(SensorEmitter(this as FlowCollector<Any?>)) }
        // Only changed values pass, so re-emitting the same configuration string does not reach
        // the sink again.
        val transformed = wrapped.distinctUntilChanged()
        val action = androidx.datastore.core.SensorEngineForwardingCollector(4, owner)
        val collector = CollectorSink(action, owner)
        transformed.collect(collector)
    }
}
