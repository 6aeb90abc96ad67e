/*
 * Suspending callable that runs the controller's collectOnlyDataHandler by calling its execute
 * method.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineController

internal class CollectSensorStateLambda(
    val controller: SensorEngineController,
) {        suspend operator fun invoke() {
        controller.collectOnlyDataHandler.execute()
    }
    }
