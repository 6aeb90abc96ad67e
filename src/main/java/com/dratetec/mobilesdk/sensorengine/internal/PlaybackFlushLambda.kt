/*
 * Suspends while the manager's sensorPlaybackRunner flushes and returns once that flush returns.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineManager

internal class PlaybackFlushLambda(
    private val owner: SensorEngineManager
) {
    suspend operator fun invoke() {
        owner.sensorPlaybackRunner.flush()
    }
}
