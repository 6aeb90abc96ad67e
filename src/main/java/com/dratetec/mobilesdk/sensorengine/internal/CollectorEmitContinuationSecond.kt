package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.CollectorSink

internal class CollectorEmitContinuationSecond(private val sink: CollectorSink) {
  /**
   * Emits a blank config to the sink, which passes on an empty map.
   */
  suspend fun invokeSuspend() = sink.emit("")
}
