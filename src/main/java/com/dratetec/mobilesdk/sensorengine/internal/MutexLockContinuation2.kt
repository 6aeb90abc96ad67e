package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.MutexHolder

internal class MutexLockContinuation2(private val holder: MutexHolder) {
  /**
   * Runs the holder's start, which acquires its lock and may suspend.
   */
  suspend fun invokeSuspend() = holder.start()
}
