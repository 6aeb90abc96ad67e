/*
 * Each call creates and starts a new HandlerThread named sensor-engine.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import android.os.HandlerThread

object SensorThreadProvider : () -> HandlerThread {
    override fun invoke() = HandlerThread("sensor-engine").apply { start() }
}
