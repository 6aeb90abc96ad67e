/*
 * Forwards every emission of the RecordingManager's recording flow to a collector built around
 * this reporter, which also holds the debug logger. initialize stays suspended for as long as the
 * flow keeps emitting.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RecordingCollector implements DebugStateReporter {
    public final Logger debugInfoPublisher;
    public final RecordingManager recordingManager;

    public RecordingCollector(RecordingManager recordingManager, Logger debugInfoPublisher) {
        Intrinsics.checkNotNullParameter(recordingManager, "recordingManager");
        Intrinsics.checkNotNullParameter(debugInfoPublisher, "debugInfoPublisher");
        this.recordingManager = recordingManager;
        this.debugInfoPublisher = debugInfoPublisher;
    }

    @Override
    public final Object initialize(Continuation continuation) {
        Object collect = this.recordingManager.getRecordingFlow().collect(new androidx.datastore.core.SensorEngineForwardingCollector(9, this), continuation);
        // COROUTINE_SUSPENDED must be passed up unchanged so the caller can be resumed later; any
        // other value means collection already finished, and Unit is returned.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }
}
