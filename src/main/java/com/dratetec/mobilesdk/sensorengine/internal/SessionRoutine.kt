package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineController

/**
 * Start-time routine of [CollectorLauncher]: runs the debug state reporter's startup hook, which
 * follows the recording sessions for the life of the engine.
 */
internal class SessionRoutine(private val owner: SensorEngineController) {
    suspend operator fun invoke() {
        QueueAwaiter(owner).await()
    }
}
