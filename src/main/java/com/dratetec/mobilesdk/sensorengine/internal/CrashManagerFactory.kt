package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.tminternal.SensorEngineImpl
import r4.ProviderFunction0

internal class CrashManagerFactory(private val sensorEngine: SensorEngineImpl) :
    ProviderFunction0 {
    override fun invoke(): Any {
        // Must run before engine is read, so crashManager comes from an initialized engine.
        sensorEngine.ensureInitialized()
        return sensorEngine.engine.crashManager
    }
}
