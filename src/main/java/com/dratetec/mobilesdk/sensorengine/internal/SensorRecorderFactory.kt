package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.tminternal.SensorEngineImpl

/**
 * Lazy initializer of the sensor recorder (the engine's URI exporter) for SensorEngineImpl.
 */
internal class SensorRecorderFactory(private val sensorEngine: SensorEngineImpl) : () -> Any? {
    override fun invoke(): Any? {
        // Initialization must happen before the engine is read.
        sensorEngine.ensureInitialized()
        return sensorEngine.engine.uriExporter()
    }
}
