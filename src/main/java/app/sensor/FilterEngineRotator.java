package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.FilterEngineTaskLambda;

import kotlin.coroutines.Continuation;

/**
 * Rotates the filter engine files inside the service scope's context.
 */
public final class FilterEngineRotator implements TickFileRotator {
    public final ScopeProvider dispatcherProvider;
    public final FilterEngineManager filterEngineManager;
    public final FilterEngineWrapper filterEngineWrapper;

    public FilterEngineRotator(ScopeProvider scopeProvider,
            FilterEngineWrapper filterEngineWrapper,
            FilterEngineManager filterEngineManager) {
        Intrinsics.checkNotNullParameter(scopeProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(filterEngineWrapper, "filterEngineWrapper");
        Intrinsics.checkNotNullParameter(filterEngineManager, "filterEngineManager");
        this.dispatcherProvider = scopeProvider;
        this.filterEngineWrapper = filterEngineWrapper;
        this.filterEngineManager = filterEngineManager;
    }

    @Override
    public final Object rotate(Continuation completion) {
        return kotlinx.coroutines.BuildersKt.withContext(this.dispatcherProvider.serviceScope(), new FilterEngineTaskLambda(this, null), completion);
    }
}
