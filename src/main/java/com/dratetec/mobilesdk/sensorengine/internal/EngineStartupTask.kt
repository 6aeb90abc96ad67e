package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.tminternal.SensorEngineImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Startup task that SensorEngineImpl.initialize launches on GlobalScope once the engine is set:
 * starts the core engine.
 */
internal class EngineStartupTask(private val impl: SensorEngineImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        impl.engine.start()
    }
}
