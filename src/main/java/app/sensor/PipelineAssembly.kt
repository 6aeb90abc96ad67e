package app.sensor

/**
 * The sensor pipeline (PipelineRunner): runs the collector and processor sets for the given
 * recording configuration until the caller's coroutine is cancelled.
 */
interface PipelineAssembly {
    suspend fun run(recordingConfig: RecordingConfig)
}
