/*
 * Supplier that makes the owner initialize itself before its engine is read, then returns the
 * engine's flushable() result.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.tminternal.SensorEngineImpl

internal class EngineAccessorLambda(
    private val engineOwner: SensorEngineImpl
) : Function0<Any?> {

    override fun invoke(
    ): Any? {
        engineOwner.ensureInitialized()
        return engineOwner.engine.flushable()
    }

}
