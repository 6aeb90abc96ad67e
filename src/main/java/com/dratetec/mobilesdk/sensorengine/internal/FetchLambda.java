/*
 * Runs the token fetch as a coroutine body: invoke ignores the scope and hands its continuation to
 * the owner's id provider, returning the token or a suspension marker.
 */
package com.dratetec.mobilesdk.sensorengine.internal;

import app.sensor.InstallIdProvider;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Body that InstallIdProvider.getUserAgent runs blocking: asks the token source for the id.
 */
public final class FetchLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    private final InstallIdProvider owner;

    /**
     * The completion argument is dropped; only the owner is kept.
     */
    public FetchLambda(InstallIdProvider owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super String> continuation) {
        return owner.idProvider.fetchToken(continuation);
    }
}
