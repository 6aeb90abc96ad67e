/*
 * Runs the controller's statsdConfigApplier once per invoke; the scope argument is not read, and
 * any failure propagates to the caller.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineController
import kotlinx.coroutines.CoroutineScope

internal class UploadTriggerLambda(private val controller: SensorEngineController) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        controller.statsdConfigApplier.execute()
    }
}
