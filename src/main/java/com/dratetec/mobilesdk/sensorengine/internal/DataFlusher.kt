/*
 * Flushes the manager's model download scheduler and suspends until that flush returns.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineManager

internal suspend fun SensorEngineManager.flushData() {
    modelDownloadScheduler.flush()
}
