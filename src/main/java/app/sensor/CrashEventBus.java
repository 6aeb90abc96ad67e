package app.sensor;

import java.util.Map;

import app.network.CrashPrediction2;
import app.network.Recorder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.O_2;
import kotlinx.coroutines.flow.V_2;
import kotlinx.coroutines.flow.d0_2;
import kotlinx.coroutines.flow.e0_2;
import kotlinx.coroutines.flow.j_2;

/**
 * Buffers crash events for observers and tracks whether recording is enabled.
 */
public final class CrashEventBus implements Recorder, MapReporter, FlowSource3 {
    public final ParamsFormatter crashEventSerializer;
    public final V_2 crashEvents;
    public final e0_2 enabledState;
    public final O_2 readOnlyCrashEvents;

    public CrashEventBus(ParamsFormatter crashEventSerializer) {
        Intrinsics.checkNotNullParameter(crashEventSerializer, "crashEventSerializer");
        this.crashEventSerializer = crashEventSerializer;
        // Up to 64 events are buffered; when full the oldest is dropped, so a recordCrash call
        // never waits on a slow observer.
        this.crashEvents = j_2.b(0, 64, BufferOverflow.DROP_OLDEST, 1);
        // Recording starts disabled until setRecording(true) is called.
        this.enabledState = j_2.c(Boolean.FALSE);
        this.readOnlyCrashEvents = new O_2(this.crashEvents);
    }

    @Override
    public final void recordCrash(Map event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The map is formatted before buffering, so observers receive the formatted result rather
        // than the map itself.
        this.crashEvents.c(new CrashPrediction2(this.crashEventSerializer.format(event)));
    }

    @Override
    public final Flow stateFlow() {
        return this.readOnlyCrashEvents;
    }

    @Override
    public final Object setRecording(boolean record,
                                     Continuation continuation) {
        // Returns immediately without suspending; the continuation is never used.
        this.enabledState.j(Boolean.valueOf(record));
        return Unit.INSTANCE;
    }

    @Override
    public final d0_2 flow() {
        return this.enabledState;
    }
}
