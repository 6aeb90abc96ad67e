package com.dratetec.mobilesdk.sensorengine.internal;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Body of the event flow of an unavailable recorder: emits nothing and completes.
 */
public final class EmptyEventsLambda implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public EmptyEventsLambda(int arity, Continuation<?> completion) {
    }

    @Override
    public Object invoke(Object collector, Continuation<? super kotlin.Unit> continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
