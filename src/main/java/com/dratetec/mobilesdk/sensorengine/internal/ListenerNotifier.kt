package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.MetricsRecorder

internal class ListenerNotifier(
    private val store: MetricsRecorder, private val eventName: String
) {
    /**
     * Every recorder saves the same event name, in list order.
     */
    suspend fun run() = store.recorders.forEach { config -> config.save(eventName) }
}
