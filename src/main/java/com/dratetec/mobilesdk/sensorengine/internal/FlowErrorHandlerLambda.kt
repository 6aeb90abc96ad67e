package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.FlowCollector
import app.sensor.SensorFlowCollector

/**
 * Passes an exception caught in the flow on to the [SensorFlowCollector].
 */
private class FlowErrorHandlerLambda(
  private val collector: SensorFlowCollector,
) : suspend (FlowCollector<Any?>, kotlin.Throwable) -> kotlin.Unit {
  override suspend operator fun invoke(
    flow: FlowCollector<Any?>,
    cause: Throwable,
  ): kotlin.Unit {
    // The flow collector argument is ignored; only the cause is reported.
    SensorFlowCollector.reportFailure(collector, cause)
  }
}
