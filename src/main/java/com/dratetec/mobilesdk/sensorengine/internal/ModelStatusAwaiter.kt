package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineController

/**
 * Suspends until the driving state controller's run returns.
 */
internal suspend fun SensorEngineController.awaitModelStatus() {
    drivingStateController.execute()
}
