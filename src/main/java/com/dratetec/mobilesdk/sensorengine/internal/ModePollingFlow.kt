/*
 * Emits the audio manager's current mode, then waits periodMillis, forever until cancelled or emit
 * throws.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.AudioStateSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class ModePollingFlow(private val source: AudioStateSource, private val periodMillis: Long) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        do {
            collector.emit(source.audioManager.mode)
            // The same mode is emitted again each period even when it has not changed.
            delay(periodMillis)
        } while (true)
    }
}
