/*
 * Fans each log call out to every registered EventSink as a LogData, with the priority fixed by
 * which level method was called. Sinks live in a LinkedHashSet, so they are called in registration
 * order and adding the same sink twice registers it once. The enabled flag gates only low-priority
 * records, as dispatch shows.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class LogDispatcher implements LogSink {
    private final Set<EventSink> loggers = new LinkedHashSet<>();
    /**
     * Defaults to false, so until setEnabled(true) only records above priority 3 reach the sinks.
     */
    private boolean enabled;

    @Override
    public final void addLogger(EventSink logger) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.loggers.add(logger);
    }

    // Records above priority 3 are forwarded even while logging is disabled.
    private void dispatch(LogData log) {
        // With the priorities used below, only debug (3) is dropped while disabled; info 4, warn
        // 5, verbose 6 and error 7 always go through. Example: disabled plus verbose gives 6 > 3,
        // so it is delivered.
        if (isEnabled() || log.getPriority() > 3) {
            for (EventSink logger : loggers) {
                logger.onEvent(log);
            }
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void error(String logSource, String message, Map<String, String> callSiteInfo, Throwable throwable) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        dispatch(new LogData(7, logSource, message, callSiteInfo, throwable));
    }

    @Override
    public void debug(String logSource, String message, Map<String, String> callSiteInfo, Throwable throwable) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        // Debug is the only level at 3 and so the only one the enabled flag can suppress.
        dispatch(new LogData(3, logSource, message, callSiteInfo, throwable));
    }

    @Override
    public void warn(String logSource, String message, Map<String, String> callSiteInfo, Throwable throwable) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        dispatch(new LogData(5, logSource, message, callSiteInfo, throwable));
    }

    @Override
    public void info(String logSource, String message, Map<String, String> callSiteInfo, Throwable throwable) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        dispatch(new LogData(4, logSource, message, callSiteInfo, throwable));
    }

    @Override
    public void verbose(String logSource, String message, Map<String, String> callSiteInfo, Throwable throwable) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        // Verbose gets 6, above warn's 5, so it too bypasses the disabled check.
        dispatch(new LogData(6, logSource, message, callSiteInfo, throwable));
    }
}
