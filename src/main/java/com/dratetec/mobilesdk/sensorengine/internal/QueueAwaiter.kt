/*
 * Awaiting only calls initialize on the owner's debugStateReporter.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineController

internal class QueueAwaiter(
    private val owner: SensorEngineController
) {
    suspend fun await() {
        owner.debugStateReporter.initialize()
    }
}
