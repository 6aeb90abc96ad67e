/*
 * Flow body that emits a single HardwareSensorCollectorStartData when run, tagged with a class and
 * the elapsedRealtime reading from sensorFlow's timeProvider; the continuation argument is
 * ignored.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.HardwareSensorCollectorStartData
import kotlinx.coroutines.flow.FlowCollector
import app.sensor.SensorFlowCollector

internal class HardwareStartEmitter(
  private val sensorFlow: SensorFlowCollector,
  @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Any?>) {
    collector.emit(
      HardwareSensorCollectorStartData(
        SensorFlowCollector::class,
        sensorFlow.timeProvider.elapsedRealtime(),
      )
    )
  }
}
