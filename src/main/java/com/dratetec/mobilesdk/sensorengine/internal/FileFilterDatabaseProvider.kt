package com.dratetec.mobilesdk.sensorengine.internal

import javax.inject.Provider
import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase

internal class FileFilterDatabaseProvider(private val databaseProvider: Provider<*>) {
    /**
     * The provider is untyped, so this cast throws ClassCastException if it yields anything other
     * than SensorEngineDatabase.
     */
    operator fun invoke(): SensorEngineDatabase = databaseProvider.get() as SensorEngineDatabase
}
