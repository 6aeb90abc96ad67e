package com.dratetec.mobilesdk.sensorengine.internal;

import app.sensor.SdkLogger;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * Catch handler for a flow (FlowErrors.catchErrors): logs the failure under the given tag and
 * message instead of passing it to the collector; the flow then completes.
 */
public final class FlowErrorLogger implements Function3<Object, Throwable, Continuation<? super kotlin.Unit>, Object> {
    private final String tag;
    private final String message;

    public FlowErrorLogger(String tag, String message, Continuation<?> completion) {
        this.tag = tag;
        this.message = message;
    }

    @Override
    public Object invoke(Object collector, Throwable failure, Continuation<? super kotlin.Unit> continuation) {
        SdkLogger.instance.logError(tag, message, kotlin.collections.MapsKt.emptyMap(), failure);
        return kotlin.Unit.INSTANCE;
    }
}
