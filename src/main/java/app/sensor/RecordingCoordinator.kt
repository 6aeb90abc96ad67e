/*
 * Collects the recording-state flow on the IO dispatcher. Whenever a state differs from the last
 * one seen, it rotates the tick file, clears every database table on the service dispatcher, and
 * then pauses the tick upload scheduler. The cached recordingState starts from the manager's
 * current state, so a first emission equal to it does nothing. execute suspends for as long as the
 * flow keeps running.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengineinterface.internal.RecordingState
import com.dratetec.mobilesdk.sensorengine.internal.database.SensorEngineDatabase
import kotlinx.coroutines.withContext

/**
 * Follows recording state changes, rotating tick files and scheduling tick uploads.
 */
class RecordingCoordinator(
    val recordingStateManager: RecordingStateManager,
    databaseProvider: javax.inject.Provider<*>,
    private val timeProvider: SystemClockTimeProvider,
    val dispatcherProvider: DispatcherProvider,
    internal val uploaderScheduler: UploaderScheduler,
    internal val tickUploadScheduler: RecorderLifecycle,
    private val tickFileManager: TickFileSource,
    internal val tickFileRotator: TickFileRotator
) : SuspendingTask {
    // kotlin.Lazy-init DB
    private val database: SensorEngineDatabase by lazy { databaseProvider.get() as SensorEngineDatabase }

    // Cached recording state for quick access
    var recordingState: RecordingState = recordingStateManager.getRecordingState()
        internal set

    override suspend fun execute() {
        withContext(dispatcherProvider.ioScope()) {
            recordingStateManager.recordingState().collect { state ->
                if (state != recordingState) {
                    // Updated before the rotation, so emissions that arrive later are compared
                    // against this new state.
                    recordingState = state
                    rotateAndUpload()
                }
            }
        }
    }

    suspend fun rotateAndUpload() {
        tickFileRotator.rotate()

        // Runs only after rotate returns, and switches to the service dispatcher instead of the IO
        // one.
        withContext(dispatcherProvider.serviceScope()) {
            database.clearAllTables()
        }

        tickUploadScheduler.pause()
    }
}
