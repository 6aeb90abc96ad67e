/*
 * Suspending controller extension that inserts a new default DataStoreConfig into the data store.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.DataStoreConfig
import app.sensor.SensorEngineController

internal suspend fun SensorEngineController.collectConfigBatch() {
    dataStore.insertBatch(DataStoreConfig())
}
