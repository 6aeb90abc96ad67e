/*
 * Handles flush requests for both Flushable contracts by running a StoreFlowCollector on the IO
 * context. That collector, like the LazyStateFactory behind lazyState, receives this instance and
 * so reaches its configuration, wrapper provider, dispatchers and parser.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.LazyStateFactory;
import com.dratetec.mobilesdk.sensorengine.internal.StoreFlowCollector;

import kotlin.Unit;
import app.network.StateProvider;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SensorEngineInitializer implements Flushable, app.network.Flushable {
    public final StateProvider sdkConfiguration;
    public final javax.inject.Provider sensorFlowWrapperProvider;
    public final ScopeProvider dispatcherProvider;
    public final GsonHolder parser;
    public final kotlin.Lazy lazyState;

    public SensorEngineInitializer(StateProvider sdkConfiguration, javax.inject.Provider sensorFlowWrapperProvider, ScopeProvider dispatcherProvider, GsonHolder parser) {
        Intrinsics.checkNotNullParameter(sdkConfiguration, "sdkConfiguration");
        Intrinsics.checkNotNullParameter(sensorFlowWrapperProvider, "sensorFlowWrapperProvider");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(parser, "parser");
        this.sdkConfiguration = sdkConfiguration;
        this.sensorFlowWrapperProvider = sensorFlowWrapperProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.parser = parser;
        // Evaluated on the first read of lazyState, not here; Kotlin's default lazy synchronizes
        // that first evaluation across threads.
        this.lazyState = kotlin.LazyKt.lazy(new LazyStateFactory(this));
    }

    @Override
    public final Object flush(Continuation continuation) {
        // withContext switches to the IO context and suspends the caller until the collector
        // finishes.
        Object invoke = kotlinx.coroutines.BuildersKt.withContext(this.dispatcherProvider.ioScope(), (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, Continuation, Object>) (scope, completion) -> new StoreFlowCollector(this).invoke(completion), continuation);
        // The suspension marker must pass through unchanged so that the caller is resumed later; a
        // result produced without suspending is replaced by Unit.
        if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invoke;
        }
        return Unit.INSTANCE;
    }
}
