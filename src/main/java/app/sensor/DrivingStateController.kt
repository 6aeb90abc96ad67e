package app.sensor

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import com.dratetec.mobilesdk.sensorengine.internal.DriveStateChange

/**
 * Drive-mode state machine that reacts to recorder state changes and triggers the matching uploads.
 * @param recordingManager Source of the drive state flow.
 * @param uploaderScheduler Uploads accumulated data.
 * @param heartbeatUploadScheduler Starts heartbeat uploads.
 * @param tickUploadScheduler Resumes or stops tick uploads.
 * @param dispatcherProvider Provides the dispatcher for state collection.
 * @param tickFileRotator Rotates tick files at drive end.
 */
class DrivingStateController(
	val recordingManager: RecordingManager,
	private val uploaderScheduler: UploaderScheduler,
	private val heartbeatUploadScheduler: SuspendableLifecycle,
	private val tickUploadScheduler: RecorderLifecycle,
	private val dispatcherProvider: DispatcherProvider,
	private val tickFileRotator: TickFileRotator
) : ExecutableTask {
	
	/**
	 * Suspends for as long as the drive state flow emits, collecting on the IO dispatcher.
	 */
	override suspend fun execute() = withContext(dispatcherProvider.ioScope()) {
		(recordingManager.recordingFlow as Flow<RecorderState>).collect(::runUploadCycle)
	}
	
	/**
 * Execute the appropriate upload routine based on the current [driveState]'s transition.
 * At drive end it rotates tick files, uploads final batches, starts heartbeat uploads and resumes tick uploads;
 * at drive start it uploads everything and stops tick uploads. Failures are logged.
 * @param driveState Latest [RecorderState] driving the state machine.
 */
	internal suspend fun runUploadCycle(driveState: RecorderState) {
		val settings = driveState.stateConfigParams.config
		// A failure in one cycle is logged, and collection carries on with the next state.
		runCatching {
			when (settings.action) {
				DriveStateChange.END_DRIVE -> {
					
					/* Upload at drive end */
					SdkLogger.instance.logDebug(
						DrivingStateController::class.java.simpleName,
						"Upload at drive end",
						emptyMap(),
						null
					)
					// Tick files are rotated before the final upload, so the upload includes the
					// file that was just closed.
					tickFileRotator.rotate()
					uploaderScheduler.uploadFinal()
					// Heartbeat uploads start only after the final batch has been queued.
					heartbeatUploadScheduler.start()
					tickUploadScheduler.resume()
				}
				
				// Here tick uploads stop after everything is uploaded, whereas drive end resumes
				// them.
				DriveStateChange.START_DRIVE -> {
					
					uploaderScheduler.uploadAll()
					tickUploadScheduler.stop()
				}
				
				else -> Unit
			}
		}
			.onFailure {
				SdkLogger.instance.logVerbose(
					this::class.java.simpleName,
					"Driving state controller failure",
					emptyMap(),
					throwable = it
				)
			}
	}
}
