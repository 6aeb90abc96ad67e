package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.tminternal.SensorEngineImpl

// Ensures the engine is initialized and returns its current state
class EngineCheckLambda(private val sensorEngine: SensorEngineImpl) : () -> Any? {
    override fun invoke(): Any? {
        // Initialization must happen first, because the engine is read right after.
        sensorEngine.ensureInitialized()
        val engine = sensorEngine.engine
        return engine.uploader()
    }
}
