/*
 * Wraps another StatusSource: the status flow passes straight through, while refresh runs a
 * RefreshBlock on the context taken from the dispatcher provider's serviceScope.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import app.network.StatusSource;

import com.dratetec.mobilesdk.sensorengine.internal.RefreshBlock;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DispatchingDataSource implements StatusSource {
    public final StatusSource delegate;
    public final ScopeProvider dispatcherProvider;

    public DispatchingDataSource(StatusSource delegate, ScopeProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.delegate = delegate;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public kotlinx.coroutines.flow.Flow statusFlow() {
        return this.delegate.statusFlow();
    }

    @Override
    public Object refresh(Continuation continuation) {
        // withContext switches to that context and suspends the caller until the block finishes;
        // an exception thrown by the block propagates to the caller.
        Object withContext = kotlinx.coroutines.BuildersKt.withContext(this.dispatcherProvider.serviceScope(), new RefreshBlock(this, null), continuation);
        // Any result of the block is dropped: the caller sees COROUTINE_SUSPENDED while suspended
        // and Unit otherwise.
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : kotlin.Unit.INSTANCE;
    }
}
