/*
 * Reacts to a flow error by asking the session state owner to update its foreground service with
 * StartMode.Stop, whatever the collector or error passed in.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SessionStateSync
import kotlinx.coroutines.flow.FlowCollector

internal class StopOnErrorHandler(
    private val flowOwner: SessionStateSync,
) {
    suspend fun handle(
        collector: FlowCollector<*>,
        error: Throwable,
    ) {
        flowOwner.updateForegroundService(StartMode.Stop)
    }
}
