package com.talvario.mobilesdk.internalcoreapi.internal;

import java.util.Map;

import logging.ErrorBlock;

/**
 * Contract for emitting named events with string parameters, optionally carrying a typed payload
 * or an error.
 */
public interface EventLogger {

  void logEvent(String event, Map<String, String> params);

  <T> void logPayloadAsync(String event, Map<String, String> params, T payload, ErrorBlock onError);

  <T> void logEventWithPayload(String event, Map<String, String> params, T payload, ErrorBlock onError);

  void logEventError(String event, Map<String, String> params, Throwable error);

  <T> ErrorBlock createTracer();

  String getSessionId();
}
