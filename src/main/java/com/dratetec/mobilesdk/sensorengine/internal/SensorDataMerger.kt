package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.CollectionState2

internal class SensorDataMerger : suspend (CollectionState2, CollectionState2) -> CollectionState2 {
  override suspend fun invoke(
    previous: CollectionState2,
    next: CollectionState2,
  ): CollectionState2 {
    // Keeps the previous location when the next state has none.
    if (next.location == null) {
      // The previous location is carried forward while payload and metadata always come from the
      // next state.
      return CollectionState2(previous.location, next.payload, next.metadata)
    }
    return next
  }
}
