package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorFlowCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * catch handler of the trigger (significant motion) sensor collector: the failure is only
 * reported (warning for a missing sensor, error otherwise); the flow collector is not used
 * (the same body as the file-private FlowErrorHandlerLambda).
 */
class HardwareErrorHandler(
    private val collector: SensorFlowCollector,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(flow: FlowCollector<Any?>, error: Throwable) {
        SensorFlowCollector.reportFailure(collector, error)
    }
}
