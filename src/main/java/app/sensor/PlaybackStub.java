/*
 * No-op implementation of the exporter and playback runner. flush returns immediately, reset does
 * nothing, and loading any non-null URI throws IllegalStateException. The event flow is a shared
 * flow that this class never emits into. stateFlow builds a fresh cold flow from
 * PlaybackStateBlock on each call.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;

import com.dratetec.mobilesdk.sensorengine.internal.PlaybackStateBlock;

import kotlin.Unit;
import app.network.DataExporter;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class PlaybackStub implements DataExporter, SensorPlaybackRunner {
    public final MutableSharedFlow eventFlow;

    @Override
    public Object flush(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public void reset() {
    }

    public PlaybackStub() {
        // With no replay, late collectors miss earlier values. Beyond one buffered value, SUSPEND
        // makes emitters wait for slow collectors instead of dropping values.
        this.eventFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    }

    @Override
    public Flow eventFlow() {
        return kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.eventFlow);
    }

    @Override
    public Flow stateFlow() {
        PlaybackStateBlock block = new PlaybackStateBlock(2, null);
        return kotlinx.coroutines.flow.FlowKt.flow(block);
    }

    @Override
    public void loadUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        throw new IllegalStateException("Playback not available".toString());
    }
}
