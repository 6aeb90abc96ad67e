/*
 * Collects the reporter's SDK configuration state flow into a forwarding collector, and run
 * suspends for as long as that collection lasts.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.DebugStatsReporter

internal class ConfigFlowCollector(
    private val reporter: DebugStatsReporter,
) {
    suspend fun run() {
        reporter
            .sdkConfiguration
            .stateFlow()
            .collect(androidx.datastore.core.SensorEngineForwardingCollector(2, reporter))
    }
}
