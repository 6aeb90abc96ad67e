/*
 * Initializes the sensor engine before reading its event flow source, so each lookup runs
 * initialization first and returns the source, possibly null.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.tminternal.SensorEngineImpl

internal class EngineLookup(private val sensorEngine: SensorEngineImpl) : () -> Any? {
    override operator fun invoke(): Any? {
        sensorEngine.ensureInitialized()
        return sensorEngine.engine.eventFlowSource()
    }
}
