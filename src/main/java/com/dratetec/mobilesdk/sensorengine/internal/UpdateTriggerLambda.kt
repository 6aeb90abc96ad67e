/*
 * Suspending action that runs the SensorEngineController's shutdownActions through execute().
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineController

internal class UpdateTriggerLambda(
    private val owner: SensorEngineController,
) {
    suspend operator fun invoke() {
        owner.shutdownActions.execute()
    }
}
