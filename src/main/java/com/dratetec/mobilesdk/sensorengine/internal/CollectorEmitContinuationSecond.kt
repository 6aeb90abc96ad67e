package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.CollectorSink

internal class CollectorEmitContinuationSecond(private val sink: CollectorSink) {
  /**
   * Emits null to the sink.
   */
  suspend fun invokeSuspend() = sink.emit(null!!)
}
