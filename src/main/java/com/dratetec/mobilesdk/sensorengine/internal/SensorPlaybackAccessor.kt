package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.tminternal.SensorEngineImpl

public class SensorPlaybackAccessor(@JvmField val sensorEngine: SensorEngineImpl): () -> Any? {
    /**
     * Initialization must run before the engine is read, so it is called on every access.
     */
    override operator fun invoke(): Any?{
        sensorEngine.ensureInitialized()
        return sensorEngine.engine.dataExporter()
    }
    
}
