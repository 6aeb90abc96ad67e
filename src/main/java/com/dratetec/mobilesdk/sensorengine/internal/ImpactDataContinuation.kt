package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ImpactDataFlowSource
import com.dratetec.mobilesdk.sensorengine.internal.impact.ImpactData

internal class ImpactDataContinuation(private val source: ImpactDataFlowSource) {
  /**
   * Builds the payload for the given impact data.
   */
  suspend fun invokeSuspend(impactData: ImpactData) = source.buildPayload(impactData)
}
