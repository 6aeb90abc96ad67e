/*
 * Bridges the two logger APIs: every createLogger call asks ApiLoggerFactory for a new tagged
 * ApiLogger and wraps it in ApiLoggerAdapter, so EventLogger callers write through the same tagged
 * loggers. Nothing is cached, and a null tag fails the Kotlin parameter check before any logger is
 * built.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.mobilesdk.internalcoreapi.internal.EventLogger;
import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory;

/**
 * Adapts loggers from {@link ApiLoggerFactory} to the internalcoreapi {@link LoggerFactory} contract.
 */
public final class ApiLoggerAdapterFactory implements LoggerFactory {
    private final ApiLoggerFactory apiLoggerFactory;

    public ApiLoggerAdapterFactory(ApiLoggerFactory apiLoggerFactory) {
        Intrinsics.checkNotNullParameter(apiLoggerFactory, "apiLoggerFactory");
        this.apiLoggerFactory = apiLoggerFactory;
    }

    @Override
    public EventLogger createLogger(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        return new ApiLoggerAdapter(this.apiLoggerFactory.createLogger(tag));
    }
}
