/*
 * Suspends until the owner's sensor flow config applier returns from flush.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineManager

internal class WorkerSyncWaiter(private val owner: SensorEngineManager) {
    suspend fun run() { owner.sensorFlowConfigApplier.flush() }
}
