package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.tminternal.SensorEngineImpl

/**
 * Lazy initializer of the manual state manager (the engine's result listener) for SensorEngineImpl.
 */
internal class EngineAccessor(private val sensorEngine: SensorEngineImpl) : () -> Any? {
    override fun invoke(): Any? {
        // Initialization must happen before the engine is read.
        sensorEngine.ensureInitialized()
        return sensorEngine.engine.resultListener()
    }
}
