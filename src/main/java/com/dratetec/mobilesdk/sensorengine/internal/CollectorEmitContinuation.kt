package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.UiEventFlowMapper

internal class CollectorEmitContinuation(private val mapper: UiEventFlowMapper) {
  /**
   * Emits null to the mapper.
   */
  suspend fun invokeSuspend() = mapper.emit(null)
}
