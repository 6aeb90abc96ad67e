/*
 * Adapts an ApiLogger to the EventLogger interface by forwarding each call to it. getSessionId
 * maps to getTag, createTracer to getLogStore, logEvent to logInfo, logEventError to logError,
 * logPayloadAsync to logValueWithKey and logEventWithPayload to logValue. It holds no state
 * besides the wrapped logger.
 */
package com.talvario.mobilesdk.core.internal;

import java.util.Map;

public final class ApiLoggerAdapter implements com.talvario.mobilesdk.internalcoreapi.internal.EventLogger {
    private final ApiLogger apiLogger;

    public ApiLoggerAdapter(ApiLogger apiLogger) {
        this.apiLogger = apiLogger;
    }

    @Override
    public String getSessionId() {
        // The session id reported here is whatever tag the wrapped logger holds.
        return this.apiLogger.getTag();
    }

    @Override
    public kotlin.jvm.functions.Function1 createTracer() {
        return this.apiLogger.getLogStore();
    }

    @Override
    public void logEvent(String name, Map<String, String> args) {
        this.apiLogger.logInfo(name, args);
    }

    @Override
    public void logEventError(String name, Map<String, String> args, Throwable throwable) {
        this.apiLogger.logError(name, args, throwable);
    }

    @Override
    public <T> void logPayloadAsync(String name, Map<String, String> args, T payload, kotlin.jvm.functions.Function1 trace) {
        this.apiLogger.logValueWithKey(name, args, payload, trace);
    }

    @Override
    public <T> void logEventWithPayload(String name, Map<String, String> args, T payload, kotlin.jvm.functions.Function1 trace) {
        this.apiLogger.logValue(name, args, payload, trace);
    }
}
