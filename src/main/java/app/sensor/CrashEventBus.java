/*
 * Collects crash events as serialized predictions on a shared flow and keeps a separate enabled
 * flag as a state flow. recordCrash formats the event map and emits it without suspending, and
 * stateFlow and flow return read views.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

import app.network.SensorEngineCrashPrediction;
import app.network.Recorder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public final class CrashEventBus implements Recorder, MapReporter, CrashDetectionEnabledSource {
    public final ParamsFormatter crashEventSerializer;
    public final kotlinx.coroutines.flow.MutableSharedFlow crashEvents;
    public final kotlinx.coroutines.flow.MutableStateFlow enabledState;
    public final kotlinx.coroutines.flow.SharedFlow readOnlyCrashEvents;

    public CrashEventBus(ParamsFormatter crashEventSerializer) {
        Intrinsics.checkNotNullParameter(crashEventSerializer, "crashEventSerializer");
        this.crashEventSerializer = crashEventSerializer;
        // With 64 buffer slots and DROP_OLDEST, tryEmit never fails: when the buffer is full the
        // oldest buffered event is discarded, and with no replay, late subscribers miss past
        // events.
        this.crashEvents = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);
        // Starts false until setRecording is called.
        this.enabledState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.readOnlyCrashEvents = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.crashEvents);
    }

    @Override
    public final void recordCrash(Map event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.crashEvents.tryEmit(new SensorEngineCrashPrediction(this.crashEventSerializer.format(event)));
    }

    @Override
    public final Flow stateFlow() {
        return this.readOnlyCrashEvents;
    }

    @Override
    public final Object setRecording(boolean record,
                                     Continuation continuation) {
        // Sets the flag directly and returns Unit at once, so this call never suspends.
        this.enabledState.setValue(Boolean.valueOf(record));
        return Unit.INSTANCE;
    }

    @Override
    public final kotlinx.coroutines.flow.StateFlow flow() {
        return this.enabledState;
    }
}
