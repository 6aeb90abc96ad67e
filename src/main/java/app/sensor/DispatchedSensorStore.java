/*
 * Wraps another Recorder so that setRecording runs on the context from the dispatcher provider,
 * while stateFlow is read straight from the delegate.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import app.network.Recorder;

import com.dratetec.mobilesdk.sensorengine.internal.SetBooleanSuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DispatchedSensorStore implements Recorder {
    public final Recorder delegate;
    public final ScopeProvider dispatcherProvider;

    public DispatchedSensorStore(@NotNull Recorder delegate, @NotNull ScopeProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.delegate = delegate;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override // app.network.Recorder
    @Nullable
    public final Object setRecording(boolean enabled, @NotNull Continuation continuation) {
        // withContext switches to the context from serviceScope() and runs
        // SetBooleanSuspendLambda, built from this store and the flag, as its block; the caller
        // waits until that block finishes.
        Object objT = kotlinx.coroutines.BuildersKt.withContext(this.dispatcherProvider.serviceScope(), (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation, Object>) (scope, completion) -> new SetBooleanSuspendLambda(this, enabled).invoke(completion), continuation);
        // Passes the suspension marker up so the caller suspends too; otherwise the block finished
        // at once and Unit is returned, whatever the block produced.
        return objT == CoroutineSingletons.COROUTINE_SUSPENDED ? objT : Unit.INSTANCE;
    }

    @Override // app.network.Recorder
    @NotNull
    public final Flow stateFlow() {
        // No context switch here; the delegate's flow is returned as is.
        return this.delegate.stateFlow();
    }
}
