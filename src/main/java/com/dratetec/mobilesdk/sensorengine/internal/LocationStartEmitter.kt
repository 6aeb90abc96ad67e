/*
 * Flow body that emits a single LocationCollectorStartData when run, carrying the LocationFlow
 * class plus two readings from the flow's timeProvider: elapsedRealtime and currentTimeMillis; the
 * continuation argument is ignored.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.LocationCollectorStartData
import kotlinx.coroutines.flow.FlowCollector
import app.sensor.LocationFlow

internal class LocationStartEmitter(
  private val flow: LocationFlow,
  @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Any?>) {
    // The two timestamps are read one after the other, so they can differ by the time between the
    // calls.
    collector.emit(
      LocationCollectorStartData(
        LocationFlow::class,
        flow.timeProvider.elapsedRealtime(),
        flow.timeProvider.currentTimeMillis(),
      )
    )
  }
}
