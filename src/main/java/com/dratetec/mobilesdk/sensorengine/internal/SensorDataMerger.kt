/*
 * Merges two consecutive StartStopSessionState values. It returns next unless next has no driveId,
 * in which case it returns a new state combining previous's driveId with next's other two fields.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.StartStopSessionState

internal class SensorDataMerger(
  @Suppress("UNUSED_PARAMETER") arity: Int,
  @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (StartStopSessionState, StartStopSessionState) -> StartStopSessionState {
  override suspend fun invoke(
    previous: StartStopSessionState,
    next: StartStopSessionState,
  ): StartStopSessionState {
    // Keeps the previous location when the next state has none.
    if (next.driveId == null) {
      // Example: previous driveId "d1" and next (null, true, 3) give ("d1", true, 3).
      return StartStopSessionState(previous.driveId, next.collectionRequired, next.tripCount)
    }
    return next
  }
}
