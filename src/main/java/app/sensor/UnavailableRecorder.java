/*
 * Implements the recorder and exporter contracts without recording anything. execute returns at
 * once, and eventFlow is built from an empty-events lambda. stateFlow exposes an unbuffered shared
 * flow, so collectors see only values emitted while they are subscribed. loadUri always throws,
 * and reset does nothing.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;

import app.network.UriExporter;
import com.dratetec.mobilesdk.sensorengine.internal.EmptyEventsLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class UnavailableRecorder implements UriExporter, SensorRecorderRunner {

    public final MutableSharedFlow events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    @Override
    public Object execute(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Flow eventFlow() {
        return kotlinx.coroutines.flow.FlowKt.flow(new EmptyEventsLambda(2, null));
    }

    @Override
    public Flow stateFlow() {
        return kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.events);
    }

    @Override
    public void loadUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // A non-null URI ends in IllegalStateException with the message Recording not available; a
        // null one fails the parameter check first.
        throw new IllegalStateException("Recording not available".toString());
    }

    @Override
    public void reset() {
    }
}
