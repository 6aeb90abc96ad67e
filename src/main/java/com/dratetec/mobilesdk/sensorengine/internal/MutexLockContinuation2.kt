package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.MutexHolder

internal class MutexLockContinuation2(private val holder: MutexHolder) {
  /**
   * Acquires the holder's lock, which may suspend.
   */
  suspend fun invokeSuspend() = holder.lock()
}
