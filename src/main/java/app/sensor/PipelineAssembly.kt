package app.sensor

import kotlinx.coroutines.CoroutineScope

/**
 * Builds and runs the sensor pipeline for the current recording configuration
 * (SensorEngineManager starts it on enable and runs it in its own scope).
 */
interface PipelineAssembly {
    suspend fun start(config: RecordingConfig)
    suspend fun assemble(config: RecordingConfig)
    suspend fun run(scope: CoroutineScope)
}
