package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.StartStopTuple
import kotlinx.coroutines.flow.FlowCollector

class RecordingStartStopEmitter(
    private val upstream: FlowCollector<Any?>,
    private val session: DrivingStateFlowProvider,
) : FlowCollector<Pair<StartStopSessionState, Number>> {
    override suspend fun emit(value: Pair<StartStopSessionState, Number>) {
        // The current config tuple goes out before the start/stop tuple, so downstream sees config
        // first.
        upstream.emit(session.configTupleProvider.getConfigTuple())
        // ts from the filter engine's clock (as the other tuples), time_unix_epoch from the wall
        // clock; the second pair element (the tick index) is truncated to Int. A session that
        // requires collection is a drive start (HIGH), any other a stop (LOW).
        upstream.emit(
            StartStopTuple(
                value.first.driveId,
                if (value.first.collectionRequired) StartStopTuple.RecordingLevel.HIGH else StartStopTuple.RecordingLevel.LOW,
                StartStopTuple.DriveStartStopMethod.AUTOMATIC,
                value.first.collectionRequired,
                session.filterEngineTimeProvider.timestamp,
                value.second.toInt(),
                value.first.tripCount,
                session.timeProvider.currentTimeMillis(),
            ),
        )
    }
}
