package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ConfiguredCoreEngine as SensorEngineController2
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the collectors of the owner's wrapped engine inside the given scope.
 */
internal class CollectorRunnerLambda(
    private val ownerDelegate: SensorEngineController2
) : suspend (CoroutineScope) -> Unit {
    @Suppress("ktlint:standard:function-naming")
    override suspend fun invoke(scope: CoroutineScope) {
        val it = ownerDelegate.engine
        it.start()
    }

}
