/*
 * Function object that ensures the sensor engine is initialized and then returns its status
 * source, so the engine is never read before initialization.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.tminternal.SensorEngineImpl

class PermissionsManagerFactory(private val sensorEngine: SensorEngineImpl) : () -> Any {
    override fun invoke(): Any {
        this.sensorEngine.ensureInitialized()
        val coreEngine = this.sensorEngine.engine
        return coreEngine.statusSource()
    }
}
