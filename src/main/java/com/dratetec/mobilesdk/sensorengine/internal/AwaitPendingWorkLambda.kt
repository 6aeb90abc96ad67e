/*
 * Coroutine body that calls flush on the controller's model download scheduler; the scope argument
 * is unused.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.CoroutineScope
import app.sensor.SensorEngineController

private class AwaitPendingWorkLambda(
  private val controller: SensorEngineController,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope): Unit {
    controller.modelDownloadScheduler.flush()
  }
}
