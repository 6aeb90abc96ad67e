package com.dratetec.mobilesdk.sensorengine.internal;

import app.sensor.EngineInitializer;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Body that EngineInitializer.initialize runs on the default dispatcher: follows the SDK
 * configuration and applies each filter engine setting it yields (ChangeCollector).
 */
public final class EngineInitLambda implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    private final EngineInitializer owner;

    public EngineInitLambda(EngineInitializer owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return new ChangeCollector(owner).collect(continuation);
    }
}
