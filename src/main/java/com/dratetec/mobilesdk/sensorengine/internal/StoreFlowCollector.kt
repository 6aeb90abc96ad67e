package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.CollectorSink
import app.sensor.SensorEngineInitializer

import flowutil.CoroutineDelayHelper

import androidx.datastore.core.m_2
import androidx.datastore.core.n_2

/**
 * @suppress
 */
public class StoreFlowCollector( @JvmField public val owner: SensorEngineInitializer) {
    @JvmField public var label: Int = 0
    /**
     * Collects the configuration flow through the wrapping and transform steps until the flow
     * completes or the call is cancelled.
     */
    public suspend operator fun invoke() {
        val source = owner.sdkConfiguration.asFlow()
        val wrapped = androidx.datastore.core.m_2(source, 10)
        val transformed = CoroutineDelayHelper.transform(wrapped)
        val action = androidx.datastore.core.n_2(4, owner)
        val collector = CollectorSink(action, owner)
        transformed.collect(collector)
    }
}
