/*
 * Logging contract for one tag: info and error take a message plus a string argument map, and
 * logValue and logValueWithKey take a value with a function that turns it into a string.
 */
package com.talvario.mobilesdk.core.internal;

import java.util.Map;

public interface ApiLogger {
    <T> kotlin.jvm.functions.Function1<T, String> getLogStore();

    String getTag();

    void logError(String message, Map<String, String> args, Throwable th);

    void logInfo(String message, Map<String, String> args);

    <T> void logValue(String key, Map<String, String> args, T value, kotlin.jvm.functions.Function1<T, String> block);

    <T> void logValueWithKey(String key, Map<String, String> args, T value, kotlin.jvm.functions.Function1<T, String> block);
}
