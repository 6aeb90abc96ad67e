package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ConfiguredCoreEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Body of [ConfiguredCoreEngine.start]: starts the wrapped engine's collectors and, beside them,
 * follows the SDK configuration so that a changed recording configuration restarts the engine.
 */
internal class EngineStartBody(
    private val owner: ConfiguredCoreEngine,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { CollectorRunnerLambda(owner)(this) }
        scope.launch { DataStoreCollector(owner)() }
    }
}
