/*
 * Applies each incoming RecorderState to the pipeline. Collector configurations go to the
 * reporter's rules and to every ModeController, and processor configurations go to every expected
 * processor. If the rule step fails, the failure is logged verbosely and the rest still runs. A
 * later failure is logged as an error and skips the remaining dispatches for that state without
 * ending the collection.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

internal class PipelineStateCollector(
    private val pipeline: PipelineRunner,
    private val expectedSensors: Set<AbstractDataProcessor>,
    private val stateItems: Set<ModeController>
) : FlowCollector<RecorderState> {

    override suspend fun emit(value: RecorderState) {
        try {
            try {
                pipeline.collectorSetReporter.applyRules(value.collectorConfigurations as Set<Criterion>)
            } catch (e: Throwable) {
                SdkLogger.instance.logVerbose(pipeline::class.java.simpleName, "Failed to report expected sensors to SensorFlow", emptyMap(), throwable = e)
            }

            expectedSensors.forEach {
                ProcessorBinder.dispatchConfigs(it, value.processorConfigurations)
            }

            stateItems.forEach {
                CollectorHub.deliverFirstConfig(it, value.collectorConfigurations)
            }
        } catch (e: Throwable) {
            SdkLogger.instance.logError(pipeline::class.java.simpleName, "Pipeline apply state failure", emptyMap(), throwable = e)
        }
    }
}
