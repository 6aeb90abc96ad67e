package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.OsScreenState
import app.sensor.UiEventFlowMapper

internal class CollectorEmitContinuation(private val mapper: UiEventFlowMapper) {
  /**
   * Emits the given screen state to the mapper.
   */
  suspend fun invokeSuspend(value: OsScreenState) = mapper.emit(value)
}
