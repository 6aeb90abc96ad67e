package com.dratetec.mobilesdk.sensorengine.internal

import android.os.SystemClock
import app.sensor.SystemClockTimeProvider

// Monotonic milliseconds since boot, as the collector start markers record them.
internal fun SystemClockTimeProvider.elapsedRealtime(): Long = SystemClock.elapsedRealtime()
