package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.StatusManager
import app.sensor.StatusUpdate

internal class LatestValueCollector(
    private val manager: StatusManager
) {
    /**
     * Only the latest update is kept; earlier ones are overwritten.
     */
    suspend operator fun invoke(value: StatusUpdate) {
        manager.current = value
    }
}
