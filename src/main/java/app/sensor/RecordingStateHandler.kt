/*
 * Collects RecordingState values and drives the RecordingCoordinator through each transition. Each
 * change is logged with the old and new state and then dispatched according to whether the
 * coordinator was in COLLECT_ONLY. Only after that is the new value stored as the coordinator's
 * recordingState.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.ProcessModeCoroutine
import com.dratetec.mobilesdk.sensorengineinterface.internal.RecordingState
import com.dratetec.mobilesdk.sensorengine.internal.SensorDataSyncLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class RecordingStateHandler(
    private val scope: CoroutineScope,
    private val controller: RecordingCoordinator
) : FlowCollector<RecordingState> {
    override suspend fun emit(value: RecordingState) {
        handleStateChange(value)
    }

    suspend fun handleStateChange(newState: RecordingState) {
        SdkLogger.instance.logWarn(
            scope::class.java.simpleName,
            "RecordingState change from ${controller.recordingState} to $newState",
            emptyMap(),
            null
        )
        val wasCollectOnly = controller.recordingState == RecordingState.COLLECT_ONLY
        when {
            // When leaving any state other than COLLECT_ONLY, UPLOAD_ONLY rotates and uploads, ON
            // or COLLECT_ONLY switches process mode on the worker dispatcher, and all other
            // targets do nothing here.
            controller.recordingState != RecordingState.COLLECT_ONLY -> {
                when (newState) {
                    RecordingState.UPLOAD_ONLY -> controller.rotateAndUpload()
                    RecordingState.ON,
                    RecordingState.COLLECT_ONLY -> withContext(
                        controller.dispatchers.worker(),
                        ProcessModeCoroutine(controller, newState, null)
                    )
                    else -> {}
                }
            }
            // When leaving COLLECT_ONLY, a sensor data sync runs on the worker dispatcher for
            // every target state, including COLLECT_ONLY itself.
            wasCollectOnly -> {
                withContext(
                    controller.dispatchers.worker(),
                    SensorDataSyncLambda(controller, newState, null)
                )
            }
        }
        // Entering ON also schedules uploads, starts the tick upload scheduler and rotates the
        // file, after the switch above has completed.
        if (newState == RecordingState.ON) {
            controller.uploaderScheduler.schedule()
            controller.tickUploadScheduler.start()
            controller.tickFileRotator.rotate()
        }
        // This is assigned last so that every check above compares against the previous state.
        controller.recordingState = newState
    }
}
