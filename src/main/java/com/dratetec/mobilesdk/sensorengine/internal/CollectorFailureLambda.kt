/*
 * Flow error handler that logs the throwable at verbose level, tagged with the failing collector's
 * class name. It then emits a failure marker in place of the error, so downstream collection
 * receives a value.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.CollectorFailData
import kotlinx.coroutines.flow.FlowCollector
import app.sensor.SdkLogger
import app.sensor.LocationFlow

/**
 * Logs a collector emission failure and emits a [CollectorFailData] in its place.
 */
internal class CollectorFailureLambda : suspend (FlowCollector<Any?>, kotlin.Throwable) -> kotlin.Unit {
  override suspend operator fun invoke(
    collector: FlowCollector<Any?>,
    cause: Throwable,
  ): kotlin.Unit {
    SdkLogger.Companion.let { em ->
      val name = collector.javaClass.simpleName
      // The payload carries the collector's simple name under the key collector and is logged
      // together with the cause.
      val payload = kotlin.collections.hashMapOf("collector" to name)
      em.logVerbose(
        collector.javaClass.simpleName,
        "Collector emission failure",
        payload,
        cause,
      )
    }
    // The marker always names LocationFlow, whichever collector failed.
    collector.emit(
      value = CollectorFailData(LocationFlow::class),
    )
  }
}
