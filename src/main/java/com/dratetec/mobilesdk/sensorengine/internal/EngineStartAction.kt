/*
 * Coroutine block that flushes the controller's sensorFlowConfigApplier when run; the scope
 * parameter is not used.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.CoroutineScope
import app.sensor.SensorEngineController

internal class EngineStartAction(
  private val controller: SensorEngineController,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    controller.sensorFlowConfigApplier.flush()
  }
}
