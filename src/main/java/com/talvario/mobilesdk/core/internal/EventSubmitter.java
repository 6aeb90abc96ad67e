/*
 * Suspend contract for sending one named, typed event with a timestamp and an attribute map.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.Map;

public interface EventSubmitter {
    Object submitEvent(String name, String type, long timestamp, Map<String, ? extends Object> attributes, Continuation<? super Unit> continuation);
}
