/*
 * Handler taking a flow collector and an optional throwable; whether the throwable is null or an
 * error, it only resets the owner's collectorStateTracker.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.CollectorStateReducer
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorHandlerLambda(
    private val ownerTracker: CollectorStateReducer
) : suspend (FlowCollector<*>, Throwable?) -> Unit {
    @Suppress("ktlint:standard:function-naming")
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable?) {
        ownerTracker.collectorStateTracker.reset()
    }

}
