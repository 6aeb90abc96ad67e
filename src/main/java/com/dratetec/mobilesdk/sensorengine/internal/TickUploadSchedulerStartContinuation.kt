package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.MutexHolder

internal class TickUploadSchedulerStartContinuation(private val holder: MutexHolder) {
  /**
   * Runs the holder's start, which acquires its lock and may suspend.
   */
  suspend fun invokeSuspend() = holder.start()
}
