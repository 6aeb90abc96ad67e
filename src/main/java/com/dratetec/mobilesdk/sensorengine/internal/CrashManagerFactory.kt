/*
 * A no-argument function object: each call first runs ensureInitialized on the sensor engine, then
 * returns engine.recorder().
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.tminternal.SensorEngineImpl

internal class CrashManagerFactory(private val sensorEngine: SensorEngineImpl) :
    () -> Any {
    override fun invoke(): Any {
        sensorEngine.ensureInitialized()
        return sensorEngine.engine.recorder()
    }
}
