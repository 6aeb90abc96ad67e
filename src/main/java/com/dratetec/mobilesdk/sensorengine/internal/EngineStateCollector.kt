/*
 * Coroutine block that collects the recording manager's recordingFlow into a CollectorAdapter
 * built with 2 and the controller, suspending until that flow completes.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.CoroutineScope
import app.sensor.CollectorAdapter
import app.sensor.DrivingStateController

internal class EngineStateCollector(
  private val controller: DrivingStateController,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    controller.recordingManager.recordingFlow.collect(CollectorAdapter(2, controller))
  }
}
