/*
 * Holds the provider logic for coroutine infrastructure: a new dispatcher set, a new scope per
 * request built on those dispatchers, and the process-wide GlobalScope.
 */
package com.talvario.sdk.internal.di;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

import com.talvario.sdk.util.Dispatchers;
import com.talvario.sdk.util.DispatchersImpl;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineModule {
    public static final CoroutineModule INSTANCE = new CoroutineModule();

    private CoroutineModule() {
    }

    public final CoroutineScope provideCoroutineScope(Dispatchers dispatchers) {
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        // A new parentless Job per call gives each scope its own lifecycle; cancelling one leaves
        // the others running, and since it is a plain Job, a failing child cancels the whole
        // scope.
        return CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(dispatchers.getDefault()));
    }

    @GlobalScope
    public final CoroutineScope provideGlobalScope() {
        return kotlinx.coroutines.GlobalScope.INSTANCE;
    }

    public final Dispatchers provideDispatchers() {
        return new DispatchersImpl();
    }
}
