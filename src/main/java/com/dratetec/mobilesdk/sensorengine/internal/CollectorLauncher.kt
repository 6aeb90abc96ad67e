/*
 * Starts seven child coroutines in the given scope, each built around the same controller. Because
 * launch returns at once, the routines run concurrently with no guaranteed start order, and
 * cancelling the scope stops all of them.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.sensor.SensorEngineController

internal class CollectorLauncher(private val owner: SensorEngineController) {
    operator fun invoke(scope: CoroutineScope) = with(scope) {
        launch { StartupRoutine(owner)() }
        launch { ObserverRoutine(owner)() }
        launch { ServiceStartupRunner(owner)(this) }
        launch { SessionRoutine(owner)() }
        launch { ReadinessWaitRoutine(owner)() }
        launch { UploadTriggerLambda(owner)(this) }
        launch { MaintenanceRoutine(owner)() }
    }
}
