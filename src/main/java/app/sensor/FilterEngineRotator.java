/*
 * Rotates tick files by running a coroutine block on the context that the scope provider supplies.
 * The block receives this rotator, whose public fields expose the filter-engine wrapper and
 * manager.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

public final class FilterEngineRotator implements TickFileRotator {
    public final ScopeProvider dispatcherProvider;
    public final TickFileSource filterEngineManager;
    public final FilterEngineWrapper filterEngineWrapper;

    public FilterEngineRotator(ScopeProvider scopeProvider,
            FilterEngineWrapper filterEngineWrapper,
            TickFileSource filterEngineManager) {
        Intrinsics.checkNotNullParameter(scopeProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(filterEngineWrapper, "filterEngineWrapper");
        Intrinsics.checkNotNullParameter(filterEngineManager, "filterEngineManager");
        this.dispatcherProvider = scopeProvider;
        this.filterEngineWrapper = filterEngineWrapper;
        this.filterEngineManager = filterEngineManager;
    }

    @Override
    public final Object rotate(Continuation completion) {
        // withContext suspends the caller until the block finishes and returns its result; the
        // context from serviceScope() determines where the work runs.
        return kotlinx.coroutines.BuildersKt.withContext(this.dispatcherProvider.serviceScope(), new com.dratetec.mobilesdk.sensorengine.internal.TickFileRotator(this, null), completion);
    }
}
