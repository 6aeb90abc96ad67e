/*
 * Records timestamped sensor payloads to a URI and reports recording status and failures through
 * flows. Payloads pushed through send are stamped with wall-clock time and buffered in a shared
 * flow. startRecordingStream opens a recording with a header and collects that flow into it until
 * cancelled or failing. recordLoop wraps this with logging, error publishing and a reset of
 * recordingState to idle, while loadUri and reset only run when the engine configuration is in
 * RECORD mode.
 */
package app.sensor

import android.net.Uri
import app.network.UploadIdle
import app.network.UploadStatus
import app.network.UriExporter
import com.dratetec.mobilesdk.sensorengine.internal.FlowCollectLambda
import com.dratetec.mobilesdk.sensorengine.internal.UriDispatcher
import com.dratetec.mobilesdk.sensorengine.internal.SensorStopAction
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.Payload
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedData
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordingHeader
import com.dratetec.mobilesdk.sensorengineinterface.internal.EngineSettings
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class SensorRecorder(
    private val recorderStreamProvider: RecordingOpener,
    private val dispatcherProvider: DispatcherProvider,
    private val timeProvider: SystemClockTimeProvider,
    private val sensorEngineConfiguration: EngineConfiguration,
) : UriExporter, PayloadSink, SensorRecorderRunner {
    val recordingState: MutableStateFlow<UploadStatus> = MutableStateFlow(UploadIdle.INSTANCE)
    override fun stateFlow(): StateFlow<UploadStatus> = recordingState.asStateFlow()

    /**
     * Has no replay or buffer, so emit suspends until every current subscriber takes the error,
     * and an error emitted with no subscribers is lost.
     */
    private val eventChannel: MutableSharedFlow<Throwable> =
        MutableSharedFlow()
    override fun eventFlow(): SharedFlow<Throwable> = eventChannel.asSharedFlow()

    /**
     * DROP_OLDEST makes tryEmit in send always succeed without suspending; a collector more than
     * 4096 items behind loses the oldest ones, and with no collector the data is discarded.
     */
    private val recordingChannel: MutableSharedFlow<RecordedData> =
        MutableSharedFlow(
            extraBufferCapacity = 4096,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    override fun loadUri(uri: Uri) {
        // Any other playback mode throws IllegalArgumentException before the dispatcher is built.
        require(sensorEngineConfiguration.playbackMode == EngineSettings.RECORD) {
            "Recording mode was expected, was ${sensorEngineConfiguration.playbackMode}"
        }
        UriDispatcher(
            controller = this,
            uri = uri
        ).invoke()
    }

    override fun send(data: Payload) {
        recordingChannel.tryEmit(RecordedData(timeProvider.currentTimeMillis(), data))
    }

    override suspend fun execute() {
        withContext(dispatcherProvider.ioScope()) {
            FlowCollectLambda(this@SensorRecorder).invoke(this)
        }
    }

    override fun reset() {
        require(sensorEngineConfiguration.playbackMode == EngineSettings.RECORD) {
            "Recording mode was expected, was ${sensorEngineConfiguration.playbackMode}"
        }
        SensorStopAction(
            sensorEngine = this,
        ).invoke()
    }

    // Collecting the shared flow never completes; the recording is closed on cancellation or failure.
    suspend fun startRecordingStream(uri: Uri) {
        // The header pairs wall-clock milliseconds with elapsed-realtime nanoseconds, both taken
        // when the recording is opened.
        val header = RecordingHeader(timeProvider.currentTimeMillis(), timeProvider.elapsedRealtimeNanos())
        recorderStreamProvider.openRecording(uri, header).use {
            recordingChannel.collect(
                CollectorAdapter(4, it)
            )
        }
    }

    suspend fun recordLoop(
        recorder: SensorRecorder,
        uri: Uri,
    ) {
        try {
            SdkLogger.instance.logWarn(
                SensorRecorder::class.java.simpleName, "record", mapOf("uri" to uri.toString())
            )
            recorder.startRecordingStream(uri)
        } catch (e: CancellationException) {
            SdkLogger.instance.logWarn(
                SensorRecorder::class.java.simpleName, "record cancelled", mapOf("uri" to uri.toString())
            )
        } catch (e: Throwable) {
            SdkLogger.instance.logVerbose(
                SensorRecorder::class.java.simpleName,
                "Sensor Recording failure",
                mapOf("file_uri" to uri.toString()),
                e
            )
            recorder.eventChannel.emit(e)
        } finally {
            SdkLogger.instance.logWarn(
                SensorRecorder::class.java.simpleName, "record stopped", mapOf("uri" to uri.toString())
            )
            // Runs for every outcome, so once the loop ends, for any reason, stateFlow reports
            // idle again.
            recorder.recordingState.value = UploadIdle.INSTANCE
        }
    }
}
