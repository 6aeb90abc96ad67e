/*
 * Calls ensureInitialized on each invocation, then returns the engine's event handler instead of
 * its API.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.tminternal.SensorEngineImpl

internal class EngineStatusProvider(
    private val sensorEngine: SensorEngineImpl,
) : () -> Any? {
    override fun invoke(): Any? {
        sensorEngine.ensureInitialized()
        return sensorEngine.engine.eventHandler()
    }
}
