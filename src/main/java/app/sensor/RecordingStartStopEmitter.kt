package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.StartStopTuple
import kotlinx.coroutines.flow.FlowCollector

class RecordingStartStopEmitter(
    private val upstream: FlowCollector<Any?>,
    private val session: DrivingStateFlowProvider,
) : FlowCollector<Pair<CollectionState2, Number>> {
    override suspend fun emit(value: Pair<CollectionState2, Number>) {
        // The current config tuples go out before the start/stop tuple, so downstream sees config
        // first.
        upstream.emit(session.configTuples.current())
        val time = session.clock
        // Built from one clock: monotonic time for ordering, wall-clock time from the current
        // instant; the second pair element is truncated to Int.
        upstream.emit(
            StartStopTuple(
                value.first.deviceIdentifier,
                if (value.first.highRecordingLevel) StartStopTuple.RecordingLevel.HIGH else StartStopTuple.RecordingLevel.LOW,
                StartStopTuple.DriveStartStopMethod.AUTOMATIC,
                value.first.isStart,
                time.monotonicMillis(),
                value.second.toInt(),
                snapshot(session.recordingDetails),
                time.wallClockMillis(time.currentInstant()),
            ),
        )
    }
}
