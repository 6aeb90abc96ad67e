package app.sensor

import kotlinx.coroutines.flow.FlowCollector

class PipelineStateCollector(
    private val pipeline: PipelineRunner,
    private val expectedSensors: Set<AbstractDataProcessor>,
    private val stateItems: Set<ModeController>
) : FlowCollector<RecorderState> {

    /**
     * A failure in applyRules is logged and the config dispatch still runs; any later failure
     * stops the remaining steps and is logged as an error.
     */
    override suspend fun emit(value: RecorderState) {
        try {
            try {
                pipeline.ruleSetUpdater.applyRules(value.rules)
            } catch (e: Throwable) {
                SdkLogger.instance.logVerbose(pipeline::class.java.simpleName, "Failed to report expected sensors to SensorFlow", emptyMap(), throwable = e)
            }

            // Every expected processor gets the same sensorConfigs from this state.
            expectedSensors.forEach {
                pipeline.processorManager.dispatchConfigs(it, value.sensorConfigs)
            }

            stateItems.forEach {
                pipeline.collectorManager.deliverFirstConfig(it, value.rules)
            }
        } catch (e: Throwable) {
            SdkLogger.instance.logError(pipeline::class.java.simpleName, "Pipeline apply state failure", emptyMap(), throwable = e)
        }
    }
}
