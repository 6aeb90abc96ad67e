package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ImpactDataFlowSource

internal class ImpactDataContinuation(private val source: ImpactDataFlowSource) {
  /**
   * Builds the payload with a null second argument.
   */
  suspend fun invokeSuspend() = ImpactDataFlowSource.buildPayload(source, null)
}
