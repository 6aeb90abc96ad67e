/*
 * Collects the configChanges flow from the given params and forwards each value through a
 * SensorEngineForwardingCollector tied to the recorder.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.PabloFlowParams
import app.sensor.RecorderHandle
import androidx.datastore.core.SensorEngineForwardingCollector

internal class SensorStateCollector(
    private val params: PabloFlowParams,
    private val recorder: RecorderHandle,
) {
    suspend fun collectState() {
        val configChanges = params.configChanges
        // collect suspends until configChanges completes, so collectState runs for the whole life
        // of that flow.
        configChanges.collect(SensorEngineForwardingCollector(12, recorder))
    }
}
