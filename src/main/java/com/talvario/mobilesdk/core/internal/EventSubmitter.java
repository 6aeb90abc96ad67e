package com.talvario.mobilesdk.core.internal;

import j4.q_2;

import kotlin.coroutines.Continuation;

import java.util.Map;

/**
 * Sends one named, typed event with a timestamp and attribute map as a suspending call.
 */
public interface EventSubmitter {
    Object submitEvent(String name, String type, long timestamp, Map<String, ? extends Object> attributes, Continuation<? super q_2> continuation);
}
