/*
 * Runs as a suspend task that collects the recording flow on the IO context until that flow ends,
 * keeping only RecorderState values and sending each state's config to the collector hub.
 */
package app.sensor

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.withContext

/**
 * Observes [RecorderState]s and inserts the corresponding data
 */
class StateDataRecorder(
    val recordingManager: RecordingManager,
    private val collectorManager: CollectorHub,
    private val dispatcherProvider: ScopeProvider,
) : SuspendTask {
    override suspend fun run() {
        withContext(dispatcherProvider.ioScope()) {
            recordingManager
                .getRecordingFlow()
                .filterIsInstance<RecorderState>()
                .collect { insertStateData(it) }
        }
    }

    internal suspend fun insertStateData(state: RecorderState) {
        // A failed send is logged verbosely and swallowed, so one failure does not end the
        // collection.
        runCatching { collectorManager.sendStateData(state.stateConfigParams.config) }.onFailure {
            SdkLogger.instance.logVerbose(javaClass.simpleName, "State data insertion failure", emptyMap(), it)
        }
    }
}
