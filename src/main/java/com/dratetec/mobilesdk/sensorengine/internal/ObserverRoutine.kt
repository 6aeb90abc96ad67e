package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineController

/**
 * Start-time routine of [CollectorLauncher]: keeps the heartbeat coordinator observing its
 * triggers for the life of the engine.
 */
internal class ObserverRoutine(private val owner: SensorEngineController) {
    suspend operator fun invoke() {
        owner.heartbeatCoordinator.flush()
    }
}
