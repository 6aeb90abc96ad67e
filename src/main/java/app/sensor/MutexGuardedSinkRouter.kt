/*
 * Forwards every NetworkEvent to one active sink and lets callers switch which sink that is,
 * starting with the buffering sink. Handling and switching take the same mutex, so events wait
 * behind a switch in progress and never reach a sink while it is being flushed or replaced.
 */
package app.sensor

import app.network.NetworkEvent
import app.network.NetworkSink
import com.dratetec.mobilesdk.sensorengine.internal.ExternalDiagnosticTarget
import com.dratetec.mobilesdk.sensorengine.internal.SinkKind
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexGuardedSinkRouter(
    private val bufferingSinkProvider: dagger.Lazy<NetworkSink>,
    private val eventDataSinkProvider: dagger.Lazy<NetworkSink>,
    private val tickSinkProvider: dagger.Lazy<NetworkSink>,
    private val dualSinkProvider: dagger.Lazy<NetworkSink>
) : NetworkSink {
    private val mutex = Mutex()

    /**
     * After construction it is read and replaced only while the mutex is held.
     */
    private var activeSink: NetworkSink = bufferingSinkProvider.get()

    override suspend fun handle(data: NetworkEvent) {
        mutex.withLock {
            activeSink.handle(data)
        }
    }
    suspend fun handleEvent(sinkKind: SinkKind) {
        mutex.withLock {
            val nextSink: NetworkSink = when (sinkKind) {
                SinkKind.EVENT_ONLY -> eventDataSinkProvider.get()
                SinkKind.TICK_ONLY -> tickSinkProvider.get()
                SinkKind.DUAL -> dualSinkProvider.get()
                SinkKind.BUFFERING -> bufferingSinkProvider.get()
            }
            (activeSink as? SinkFlusher)?.flushTo(nextSink)
            activeSink = nextSink
        }
    }

    /**
     * Switches to the sink of the configured external diagnostic target (RecordingConfig's
     * externalDiagnosticTarget): event data, dual or tick.
     */
    suspend fun handleEvent(target: ExternalDiagnosticTarget) = handleEvent(
        when (target) {
            ExternalDiagnosticTarget.EventData -> SinkKind.EVENT_ONLY
            ExternalDiagnosticTarget.Dual -> SinkKind.DUAL
            ExternalDiagnosticTarget.Tick -> SinkKind.TICK_ONLY
        }
    )
}
