/*
 * Adapts the delegate's suspending setRecording to the Function2 shape that coroutine builders
 * call with a scope and continuation. The flag captured at construction goes with the caller's
 * continuation, and nothing else is added around the call.
 */
package com.dratetec.mobilesdk.sensorengine.internal;

import app.sensor.SensorController;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Body that SensorController.setRecording runs on the service dispatcher: hands the flag to the
 * delegate controller.
 */
public final class SetRecordingSuspend implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    private final SensorController owner;
    private final boolean active;

    public SetRecordingSuspend(SensorController owner, boolean active, Continuation<?> completion) {
        this.owner = owner;
        this.active = active;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        // The result goes back unchanged, so the suspend marker propagates and the caller resumes
        // when setRecording does.
        return owner.delegate.setRecording(active, continuation);
    }
}
