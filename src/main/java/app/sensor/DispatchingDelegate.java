package app.sensor;

import app.network.EventHandler;
import app.network.NetworkEvent;

import com.dratetec.mobilesdk.sensorengine.internal.PendingActionLambda;

import common.UnitValue;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Runs event handling on the context from the dispatcher provider.
 */
public final class DispatchingDelegate implements EventHandler {

    public final EventHandler delegate;
    public final DispatcherProvider dispatcherProvider;

    public DispatchingDelegate(EventHandler delegate, DispatcherProvider dispatcherProvider) {
        SdkUtils.checkNotNullParameter(delegate, "delegate");
        SdkUtils.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.delegate = delegate;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object handle(NetworkEvent event, Continuation continuation) {
        // The event itself is not passed on here; the lambda holds only this delegate.
        Object result = CloseableUtils.withContext(this, this.dispatcherProvider, new PendingActionLambda(this, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

}
