/*
 * Exposes a SensorEngineDatabase Provider as a plain function; each call delegates to get() and
 * returns whatever it yields.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase
import javax.inject.Provider

internal class SensorEngineDatabaseProviderLambda(
    private val databaseProvider: Provider<SensorEngineDatabase>,
) : () -> SensorEngineDatabase {
    override fun invoke(): SensorEngineDatabase =
        databaseProvider.get()
}
