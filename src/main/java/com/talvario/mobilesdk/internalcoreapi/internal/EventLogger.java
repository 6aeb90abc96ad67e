/*
 * Contract for recording named analytics events with string parameters, optionally with a payload
 * and an error callback, plus a failure-logging variant, a tracer factory and the current session
 * id.
 */
package com.talvario.mobilesdk.internalcoreapi.internal;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface EventLogger {

  void logEvent(String event, Map<String, String> params);

  <T> void logPayloadAsync(String event, Map<String, String> params, T payload, Function1 onError);

  <T> void logEventWithPayload(String event, Map<String, String> params, T payload, Function1 onError);

  void logEventError(String event, Map<String, String> params, Throwable error);

  Function1<Throwable, Unit> createTracer();

  String getSessionId();
}
