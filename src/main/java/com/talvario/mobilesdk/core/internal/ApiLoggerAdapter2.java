package com.talvario.mobilesdk.core.internal;

import E3.q9;

import com.talvario.mobilesdk.internalcoreapi.internal.EventLogger;
import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory;

/**
 * Adapts loggers from {@link ApiLoggerFactory} to the internalcoreapi {@link LoggerFactory} contract.
 */
public final class ApiLoggerAdapter2 implements LoggerFactory {
    /**
     * Wraps each created logger in ApiLoggerAdapter, so each createLogger call gives a fresh
     * adapter over a fresh TaggedApiLogger.
     */
    private final ApiLoggerFactory apiLoggerFactory;

    public ApiLoggerAdapter2(ApiLoggerFactory apiLoggerFactory) {
        q9.M(apiLoggerFactory, "apiLoggerFactory");
        this.apiLoggerFactory = apiLoggerFactory;
    }

    @Override
    public EventLogger createLogger(String tag) {
        q9.M(tag, "tag");
        return new ApiLoggerAdapter(this.apiLoggerFactory.createLogger(tag));
    }
}
