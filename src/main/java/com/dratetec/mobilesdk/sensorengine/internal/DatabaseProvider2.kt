package com.dratetec.mobilesdk.sensorengine.internal

import app.inject.LazyProvider
import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase

internal class DatabaseProvider2(private val databaseProvider: LazyProvider<*>) {
    /**
     * The provider is untyped, so this cast throws ClassCastException if it yields anything other
     * than SensorEngineDatabase.
     */
    operator fun invoke(): SensorEngineDatabase = databaseProvider.get() as SensorEngineDatabase
}
