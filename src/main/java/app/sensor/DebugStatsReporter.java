/*
 * Runs a ConfigFlowCollector bound to this reporter inside withContext, on the context from
 * dispatcherProvider.defaultScope(), and completes with Unit. The three fields are public and are
 * reachable by that collector through the reporter it receives.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.ConfigFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/// Runs the debug stats collection on the provider's dispatcher.
public final class DebugStatsReporter implements StatsReporter {
    public final app.network.StateProvider sdkConfiguration;
    public final ScopeProvider dispatcherProvider;
    public final EnableSwitch debugStatsdInterface;

    public DebugStatsReporter(app.network.StateProvider sdkConfiguration, ScopeProvider dispatcherProvider,
            EnableSwitch debugStatsdInterface) {
        Intrinsics.checkNotNull(sdkConfiguration, "sdkConfiguration");
        Intrinsics.checkNotNull(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNull(debugStatsdInterface, "debugStatsdInterface");
        this.sdkConfiguration = sdkConfiguration;
        this.dispatcherProvider = dispatcherProvider;
        this.debugStatsdInterface = debugStatsdInterface;
    }

    @Override
    public final Object report(Continuation continuation) {
        // withContext either finishes in place or returns COROUTINE_SUSPENDED; the collector's own
        // result is dropped either way.
        Object result = kotlinx.coroutines.BuildersKt.withContext(dispatcherProvider.defaultScope(), (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation, Object>) (scope, completion) -> new ConfigFlowCollector(this).run(completion), continuation);
        // The suspension marker must go back unchanged so that the caller waits and resumes
        // through the continuation; returning Unit here would end report before the collector
        // finishes.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
