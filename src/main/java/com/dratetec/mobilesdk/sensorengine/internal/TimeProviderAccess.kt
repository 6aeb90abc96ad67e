package com.dratetec.mobilesdk.sensorengine.internal

import android.os.SystemClock
import app.sensor.TimeProvider2

// Monotonic milliseconds since boot, as the collector start markers record them.
internal fun TimeProvider2.elapsedRealtime(): Long = SystemClock.elapsedRealtime()
