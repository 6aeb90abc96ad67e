/*
 * Supplies the sensor engine database on demand by reading the recorder's database getter on every
 * call and casting its result, so nothing is cached here.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.HeartbeatRecorder
import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase

internal class HeartbeatRecorderDatabaseProvider(
    private val owner: HeartbeatRecorder
) : Function0<SensorEngineDatabase> {
    override fun invoke(): SensorEngineDatabase {
        // Throws ClassCastException if the getter returns any other type.
        return owner.databaseGetter.get() as SensorEngineDatabase
    }
}
