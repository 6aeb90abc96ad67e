/*
 * Routes each emitted value to one of several sinks chosen by the kind code fixed at construction,
 * casting both the delegate and the value to the types that code expects.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.StartMode as ForegroundServiceAction
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedData
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

class CollectorAdapter(
    private val kind: Int,
    private val delegate: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Kinds: 0 is a foreground service action, 1 appends to a list, 2 runs an upload cycle, 3
        // saves a chunk, 4 writes recorded playback data, and any other value inserts state data.
        // A delegate or value of the wrong type throws ClassCastException.
        when (kind) {
            0 -> (delegate as SessionStateSync).updateForegroundService(value as ForegroundServiceAction)
            1 -> (delegate as MutableList<Any?>).add(value)
            2 -> (delegate as DrivingStateController).runUploadCycle(value as ConfiguredState)

            3 -> {
                val batch = value as List<*>
                val sink = delegate as SensorDataStore
                // Failures of saveChunk are logged and not rethrown, so emit returns normally:
                // cancellation is logged as a warning, and anything else is logged verbosely with
                // the throwable.
                try {
                    sink.saveChunk(batch)
                } catch (e: CancellationException) {
                    SdkLogger.instance.logWarn(
                        SensorDataStore::class.java.simpleName,
                        "DataStore.saveChunk cancelled",
                        emptyMap(),
                        null
                    )
                } catch (e: Throwable) {
                    SdkLogger.instance.logVerbose(
                        SensorDataStore::class.java.simpleName,
                        "DataStore.saveChunk failed",
                        emptyMap(),
                        e
                    )
                }
            }

            4 -> (delegate as RecordingSink).write(value as RecordedData)
            else ->
                (delegate as StateDataRecorder).insertStateData(value as ConfiguredState)
        }
    }
}
