package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineController

/**
 * Suspends until the driving state refresh returns.
 */
internal suspend fun SensorEngineController.awaitModelStatus() {
    drivingStateController.refresh()
}
