package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.HeartbeatRepository
import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase
import r4.ProviderFunction0

internal class DatabaseProvider4(private val holder: HeartbeatRepository) : ProviderFunction0 {
    /**
     * The cast throws ClassCastException if the provider returns anything other than
     * SensorEngineDatabase.
     */
    override fun invoke(): Any = (holder.getDatabaseProvider().get() as SensorEngineDatabase).heartbeatDao()
}
