package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorTypeCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * withContext (I/O) body of SensorTypeCollector's second RuleSetUpdater call: runs the
 * [SensorDataCollector] loop that hands every change of the collectable sensor types to the
 * sensor-flow listener; returns when that flow completes.
 */
class SensorCollectAction(
    private val owner: SensorTypeCollector,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SensorDataCollector(owner).collect()
    }
}
