/*
 * Reads the filter engine clock in microseconds, logs it in milliseconds, and after logging any
 * failure rethrows it wrapped in FilterEngineException.
 */
package com.talvario.sdk.internal.engine

import com.talvario.sdk.CLog
import com.talvario.sdk.internal.types.FilterEngineException

internal class FeTimeLoggerImpl(val filterEngineInterface: FilterEngineInterface) : FeTimeLogger {
  companion object {
    private val TAG = "FeTimeLogger"
  }

  override fun logCurrentTime() {
    try {
      val clockInMicros = filterEngineInterface.getClockInMicros()
      // Integer division truncates, so 1_700_000_123_999 micros is logged as 1_700_000_123.
      CLog.i(TAG, "current filterengine clock time in epoch milliseconds " + clockInMicros / 1000)
    } catch (e: Exception) {
      CLog.e(TAG, "exception thrown when trying to access filterengine clock: " + e.message)
      throw FilterEngineException(e)
    }
  }
}
