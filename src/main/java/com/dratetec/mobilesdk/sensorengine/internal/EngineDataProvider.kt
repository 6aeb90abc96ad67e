/*
 * A no-argument function that calls ensureInitialized on the sensor engine each time, then returns
 * its engine API.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.tminternal.SensorEngineImpl

internal class EngineDataProvider(
    private val sensorEngine: SensorEngineImpl,
) : () -> Any? {
    override fun invoke(): Any? {
        // This has to run before the engine field is read on the next line.
        sensorEngine.ensureInitialized()
        return sensorEngine.engine.engineApi()
    }
}
