package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.HeartbeatRepository
import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase

internal class HeartbeatRepositoryDaoProvider(private val holder: HeartbeatRepository) : () -> Any {
    /**
     * The cast throws ClassCastException if the provider returns anything other than
     * SensorEngineDatabase.
     */
    override fun invoke(): Any = (holder.databaseProvider.get() as SensorEngineDatabase).heartbeatDao()
}
