package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase
import providers.LazyProvider
import functions.ProviderFunction0

internal class SensorEngineDatabaseProviderLambda(
    private val databaseProvider: LazyProvider<SensorEngineDatabase>,
) : ProviderFunction0<SensorEngineDatabase> {
    /**
     * The database is resolved from the lazy provider on each call, not at construction.
     */
    override fun invoke(): SensorEngineDatabase =
        databaseProvider.get()
}
