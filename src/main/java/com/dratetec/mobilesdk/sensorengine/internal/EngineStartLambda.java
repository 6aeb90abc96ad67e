/*
 * Runs the wrapped delegate's start as a coroutine body, passing the caller's continuation
 * straight through; the scope argument is never read.
 */
package com.dratetec.mobilesdk.sensorengine.internal;

import app.sensor.ScopedProviderWrapper;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Body that ScopedProviderWrapper.start runs in its scope's context: starts the wrapped engine.
 */
public final class EngineStartLambda implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    private final ScopedProviderWrapper owner;

    public EngineStartLambda(ScopedProviderWrapper owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        // Whatever start returns, a suspension marker or its result, goes back unchanged, so the
        // caller either suspends or continues.
        return owner.delegate.start(continuation);
    }
}
