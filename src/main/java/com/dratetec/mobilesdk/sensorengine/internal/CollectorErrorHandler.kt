/*
 * Turns a failure in a sensor collector's flow into a value. It first reports the throwable to the
 * collector, then emits a CollectorFailData tagged with the collector's runtime class, so
 * downstream code receives an item instead of an exception.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.CollectorFailData
import kotlinx.coroutines.flow.FlowCollector
import app.sensor.BaseSensorCollector

internal class CollectorErrorHandler(
  private val collector: BaseSensorCollector,
  @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
  override suspend fun invoke(flow: FlowCollector<Any?>, error: Throwable) {
    collector.reportCollectorError(error)
    flow.emit(CollectorFailData(collector::class))
  }
}
