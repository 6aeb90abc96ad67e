/*
 * Forwards each SensorEngineEvent to the wrapped EventHandler on the coroutine context returned by
 * dispatcherProvider.serviceScope(). It switches to that context with withContext and suspends the
 * caller until the block finishes.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import app.network.EventHandler;
import app.network.SensorEngineEvent;

import com.dratetec.mobilesdk.sensorengine.internal.PendingActionLambda;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DispatchingDelegate implements EventHandler {

    public final EventHandler delegate;
    public final ScopeProvider dispatcherProvider;

    public DispatchingDelegate(EventHandler delegate, ScopeProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.delegate = delegate;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object handle(SensorEngineEvent event, Continuation continuation) {
        // The lambda holds this delegate and the event it hands on.
        PendingActionLambda block = new PendingActionLambda(this, null);
        block.setAction(event);
        // When the switch suspends, withContext returns COROUTINE_SUSPENDED and that marker is
        // passed up so the caller resumes later; any other result is replaced by Unit.
        Object result = kotlinx.coroutines.BuildersKt.withContext(this.dispatcherProvider.serviceScope(), block, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

}
