package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.tminternal.SensorEngineImpl

/**
 * Lazy initializer of the hard-brake detector (the engine's recording toggle) for SensorEngineImpl.
 */
internal class HardBrakeDetectorFactory(private val sensorEngine: SensorEngineImpl) : () -> Any? {
    override fun invoke(): Any? {
        // Initialization must happen before the engine is read.
        sensorEngine.ensureInitialized()
        return sensorEngine.engine.recordingToggle()
    }
}
