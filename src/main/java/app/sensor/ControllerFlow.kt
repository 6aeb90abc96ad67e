package app.sensor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The two mapping steps of [RecordingModeController]'s pipeline. [kind] 0 turns each
 * ModeConfigParams into a ConfiguredMode (modeConfigurator), kind 1 turns each CollectorParams
 * into a RecorderState (stateConfigurator).
 */
class ControllerFlow<T>(
    private val upstream: Flow<*>,
    private val controller: RecordingModeController,
    private val kind: Int,
) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        val downstream = collector as FlowCollector<Any?>
        when (kind) {
            0 -> (upstream as Flow<ModeConfigParams>).collect(ActivityFlowMapper(downstream, controller))
            1 -> (upstream as Flow<CollectorParams>).collect(EventFlowMapper(downstream, controller))
            else -> throw IllegalArgumentException("Unknown ControllerFlow kind $kind")
        }
    }
}
