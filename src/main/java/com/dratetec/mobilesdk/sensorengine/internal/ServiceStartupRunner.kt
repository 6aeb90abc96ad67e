/*
 * Initializes the service's logout data reset on start; the given scope is not used.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineController as SensorService
import kotlinx.coroutines.CoroutineScope

internal class ServiceStartupRunner(
    private val service: SensorService
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val initializer = this.service.logoutDataReset
        initializer.initialize()
    }
}
