/*
 * Suspends the caller, without blocking a thread, until the engine's lock-held name check for
 * sensorName passes; attempts are unlimited.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.FilterEngineRotator as SensorEngine
import kotlinx.coroutines.delay

/** Repeats the match check every 100 ms until it succeeds. */
internal class SensorPollLoop(
    private val engine: SensorEngine,
    private val sensorName: String,
) {
    suspend fun run() {
        while (true) {
            if (engine.filterEngineManager.runLocked(FileNameMatchPredicate(sensorName)::invoke)) return
            // Cancelling the calling coroutine ends the loop at this suspension point.
            delay(100)
        }
    }
}
