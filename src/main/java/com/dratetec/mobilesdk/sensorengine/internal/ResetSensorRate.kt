/*
 * Sets the owner's filter engine rate to 0, ignoring the collector and cause, so the reset happens
 * on normal completion and on error alike.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.TupleProcessor as SensorIngestTrigger
import kotlinx.coroutines.flow.FlowCollector

internal class ResetSensorRate(
    private val owner: SensorIngestTrigger,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<*>, Throwable?) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable?) =
        owner.filterEngine.setRate(0)
}
