/*
 * Immutable snapshot of one log call, holding everything a formatter reads. The constructor turns
 * a null message into an empty string and a null stack array into an empty array, so readers can
 * skip null checks on those two.
 */
package com.talvario.sdk.clog;

import com.talvario.sdk.internal.types.EventSource;

/**
 * One device log line before formatting.
 */
public final class LogEntry {
    public final long ts;
    /**
     * Boxed Long, so a line with no user carries null here.
     */
    public final Long userId;
    public final long threadId;
    public final CLogLevel level;
    public final String tag;
    public final String msg;
    public final Throwable throwable;
    public final EventSource eventSource;
    public final StackTraceElement[] stackElements;
    public final String extras;

    public LogEntry(long ts, Long userId, long threadId, CLogLevel level, String tag, String msg, Throwable throwable, EventSource eventSource, StackTraceElement[] stackElements, String extras) {
        this.ts = ts;
        this.userId = userId;
        this.threadId = threadId;
        this.level = level;
        this.tag = tag;
        this.msg = msg == null ? "" : msg;
        this.throwable = throwable;
        this.eventSource = eventSource;
        this.stackElements = stackElements == null ? new StackTraceElement[0] : stackElements;
        this.extras = extras;
    }
}
