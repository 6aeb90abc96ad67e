package com.dratetec.mobilesdk.sensorengine.internal;

import android.os.Handler;
import android.os.HandlerThread;

import app.sensor.DefaultHandlerProvider;

import kotlin.jvm.functions.Function0;

/**
 * Builds the provider's handler on the looper of its (lazily started) sensor thread.
 */
public final class HandlerCreator implements Function0<Handler> {
    private final DefaultHandlerProvider provider;

    public HandlerCreator(DefaultHandlerProvider provider) {
        this.provider = provider;
    }

    @Override
    public Handler invoke() {
        return new Handler(((HandlerThread) provider.handlerThreadLazy.getValue()).getLooper());
    }
}
