/*
 * Collects the canceller's source flow and calls handleCancellation with an empty block for each
 * value; the call suspends until the flow completes.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.CoroutineScope
import app.sensor.ModelDownloadCanceller

private class ModelDownloadCollectLambda(
  private val canceller: ModelDownloadCanceller,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope): Unit {
    canceller.collectorSource.flow().collect(invoke@{
      canceller.handleCancellation(modified@{
      })
    })
  }
}
