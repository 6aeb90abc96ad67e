/*
 * Adapts the delegate's suspending stop to the Function2 shape a coroutine builder calls with
 * scope and continuation. Only the continuation is passed on.
 */
package com.dratetec.mobilesdk.sensorengine.internal;

import app.sensor.SensorController;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Body that SensorController.stop runs on the service dispatcher: stops the delegate controller.
 */
public final class StopSuspend implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    private final SensorController owner;

    public StopSuspend(SensorController owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        // The result goes back unchanged, so the suspend marker propagates and the caller waits
        // until stop finishes.
        return owner.delegate.stop(continuation);
    }
}
