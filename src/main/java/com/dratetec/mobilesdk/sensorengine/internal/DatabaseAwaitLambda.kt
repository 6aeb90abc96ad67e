/*
 * Runs the accelerometer DAO's getMinId query, discards its result, and returns once it completes.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase

internal class DatabaseAwaitLambda(private val database: SensorEngineDatabase) {
    suspend operator fun invoke() {
        database.accelerometerDao().getMinId()
    }
}
