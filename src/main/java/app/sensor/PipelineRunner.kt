/*
 * Runs the collection pipeline for a recording config on the IO scope and logs any failure instead
 * of throwing it.
 */
package app.sensor

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import com.dratetec.mobilesdk.sensorengine.internal.CollectTupleSetsLambda

internal class PipelineRunner(
    val recordingManager: RecordingManager,
    internal val collectorManager: CollectorHub,
    internal val processorManager: ProcessorBinder,
    private val dispatcherProvider: ScopeProvider,
    val engineConfiguration: EngineConfiguration,
    internal val collectorSetReporter: RuleSetUpdater
) : PipelineAssembly {

    override suspend fun run(recordingConfig: RecordingConfig) {
        try {
            withContext(dispatcherProvider.ioScope()) {
                // The tuple-set collection block receives this runner and the config, and runs
                // inside the IO scope.
                CollectTupleSetsLambda(this@PipelineRunner, recordingConfig)(this)
            }
        } catch (e: Throwable) {
            // Coroutine cancellation is a java.util.concurrent.CancellationException on the JVM.
            // It is not logged, and, like every other error, it is not rethrown either.
            if (e !is CancellationException) {
                SdkLogger.instance.logError(
                    javaClass.simpleName,
                    "Pipeline run failure",
                    emptyMap(),
                    e
                )
            }
        }
    }
}
