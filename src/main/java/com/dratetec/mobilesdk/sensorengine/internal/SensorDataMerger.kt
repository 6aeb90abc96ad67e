package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.CollectionState2

internal class SensorDataMerger(
  @Suppress("UNUSED_PARAMETER") arity: Int,
  @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CollectionState2, CollectionState2) -> CollectionState2 {
  override suspend fun invoke(
    previous: CollectionState2,
    next: CollectionState2,
  ): CollectionState2 {
    // Keeps the previous location when the next state has none.
    if (next.driveId == null) {
      // The previous location is carried forward while payload and metadata always come from the
      // next state.
      return CollectionState2(previous.driveId, next.collectionRequired, next.tripCount)
    }
    return next
  }
}
