/*
 * Replays a recorded sensor stream from a Uri, keeping the records spaced in time as they were
 * recorded and handing each time-shifted payload to playbackSink. playRecording wraps
 * streamRecords, reports failures other than cancellation on the error flow and always returns the
 * state to idle when playback ends. loadUri and reset refuse to run unless the engine is
 * configured for playback, and then run the start or stop task for this controller.
 */
package app.sensor

import android.net.Uri
import app.network.DataExporter
import app.network.IdleEvent
import com.dratetec.mobilesdk.sensorengine.internal.StartPlaybackTask
import com.dratetec.mobilesdk.sensorengine.internal.StopPlaybackTask
import com.dratetec.mobilesdk.sensorengineinterface.internal.EngineSettings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

internal class SensorPlaybackController(
    private val playbackSink: PlaybackExecutor,
    private val playbackStreamProvider: UriResolver,
    private val dispatcherProvider: ScopeProvider,
    private val timeProvider: SystemClockTimeProvider,
    private val sensorEngineConfiguration: EngineConfiguration,
) : DataExporter, SensorPlaybackRunner {

    companion object {

        suspend fun playRecording(player: SensorPlaybackController, file: Uri) {
            try {
                SdkLogger.instance.logWarn(SensorPlaybackController::class.java.simpleName, "playback", mapOf("uri" to file.toString()), null)
                player.streamRecords(file)
            } catch (e: CancellationException) {
                SdkLogger.instance.logWarn(player::class.java.simpleName, "playback cancelled", mapOf("uri" to file.toString()), null)
            } catch (e: Throwable) {
                SdkLogger.instance.logVerbose(player::class.java.simpleName, "Sensor Playback failure", mapOf("file_uri" to file.toString()), e)
                // The flow has no replay buffer, so an error emitted while nothing collects
                // eventFlow is dropped.
                player.mutableErrors.emit(e)
            } finally {
                SdkLogger.instance.logWarn(player::class.java.simpleName, "playback stopped", mapOf("uri" to file.toString()), null)

                // This runs on success, cancellation and failure alike, so stateFlow always ends
                // at idle.
                player.mutableState.value = IdleEvent.INSTANCE
            }
        }
    }

    val mutableState: MutableStateFlow<app.network.DataExporterState> = MutableStateFlow(IdleEvent.INSTANCE)
    override fun stateFlow(): StateFlow<app.network.DataExporterState> = mutableState.asStateFlow()

    private val mutableErrors = MutableSharedFlow<Throwable>()
    override fun eventFlow(): SharedFlow<Throwable> = mutableErrors.asSharedFlow()

    override fun loadUri(uri: Uri) {
        // Throws IllegalArgumentException, before any task is created, when the configured mode is
        // not PLAYBACK.
        require(sensorEngineConfiguration.playbackMode == EngineSettings.PLAYBACK) {
            "Playback mode was expected, was ${sensorEngineConfiguration.playbackMode}"
        }
        StartPlaybackTask(this, uri)()
    }

    override fun reset() {
        require(sensorEngineConfiguration.playbackMode == EngineSettings.PLAYBACK) {
            "Playback mode was expected, was ${sensorEngineConfiguration.playbackMode}"
        }
        StopPlaybackTask(this)()
    }

    override suspend fun flush() {
        withContext(dispatcherProvider.unconfinedScope()) {
        }
    }

    suspend fun streamRecords(file: Uri) {
        playbackStreamProvider.resolve(file).use { record ->
            val playbackTimeDiff = timeProvider.currentTimeMillis() - record.getHeader().startTime
            // This is the same kind of shift for the monotonic elapsed clock, and it is applied to
            // the payload together with the wall-clock offset.
            val playbackElapsedDiff = timeProvider.elapsedRealtimeNanos() - record.getHeader().elapsedRealtimeNanos
            while (true) {
                // A null record ends the stream; use closes the resolved source whether playback
                // ends normally, fails or is cancelled.
                val next = record.readNextData() ?: break
                val message = next.payload.shift(playbackTimeDiff, playbackElapsedDiff)
                // Time left until the shifted recording timestamp is reached
                val timeNow = next.recordedMillis + playbackTimeDiff - timeProvider.currentTimeMillis()

                // Records that are already due or late are executed at once, with no wait to catch
                // up, and their order is kept.
                if (timeNow > 0) {
                    delay(timeNow)
                }
                playbackSink.execute(message)
            }
        }
    }

}
