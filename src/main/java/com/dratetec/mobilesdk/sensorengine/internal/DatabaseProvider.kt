/*
 * Wraps an injected database Provider as a plain no-argument function.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase
import javax.inject.Provider

internal class DatabaseProvider(
    private val databaseSupplier: Provider<SensorEngineDatabase>,
) : () -> SensorEngineDatabase {
    override fun invoke(): SensorEngineDatabase {
        // Each call asks the provider again, and nothing is cached in this class.
        return databaseSupplier.get()
    }
}
