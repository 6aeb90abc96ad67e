package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.TickFileCollector

/**
 * Ignores the result and lists the filter engine files.
 */
internal class ListFilterEngineFilesContinuation(private val owner: TickFileCollector) {
    suspend fun resume(result: Any?) {
        owner.listFilterEngineFiles()
    }
}
