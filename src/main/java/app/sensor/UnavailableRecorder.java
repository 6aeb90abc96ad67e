package app.sensor;

import android.net.Uri;

import app.network.UriExporter;
import com.dratetec.mobilesdk.sensorengine.internal.EmptyEventsLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SafeFlow;

public final class UnavailableRecorder implements UriExporter, SuspendAction3 {

    public final MutableSharedFlow events = kotlinx.coroutines.flow.j_2.b(0, 0, null, 7);

    @Override
    public Object execute(Continuation continuation) {
        return Unit.INSTANCE;
    }

    /**
     * A new empty flow is built on each call.
     */
    @Override
    public Flow eventFlow() {
        return new SafeFlow(new EmptyEventsLambda(2, null));
    }

    @Override
    public Flow stateFlow() {
        return new kotlinx.coroutines.flow.O_2(this.events);
    }

    /**
     * Any URI, once checked for null, fails with IllegalStateException.
     */
    @Override
    public void loadUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        throw new IllegalStateException("Recording not available".toString());
    }

    @Override
    public void reset() {
    }
}
