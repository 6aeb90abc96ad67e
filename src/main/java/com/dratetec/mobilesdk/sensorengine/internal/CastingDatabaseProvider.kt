/*
 * Adapts an untyped javax.inject Provider into a function that returns SensorEngineDatabase by
 * casting whatever get yields.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase
import javax.inject.Provider

internal class CastingDatabaseProvider(
    private val databaseProvider: Provider<*>,
) : () -> SensorEngineDatabase {
    /**
     * A result of another type throws ClassCastException, and a null result also throws because
     * the target type is non-null.
     */
    override fun invoke(): SensorEngineDatabase =
        databaseProvider.get() as SensorEngineDatabase
}
