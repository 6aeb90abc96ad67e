/*
 * Immutable record of one log event: a numeric priority, the source tag, the message, a string map
 * of call-site details and a throwable. LogDispatcher builds one per level call and hands it to
 * each EventSink. Every field is exposed under two getter names that return the same value. equals
 * and hashCode cover all five fields, so two records are equal only when priority, strings, map
 * contents and throwable all match.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class LogData {
    private final Map<String, String> callSiteInfo;
    private final String logSource;
    private final String message;
    /**
     * LogDispatcher uses 3 for debug, 4 for info, 5 for warn, 6 for verbose and 7 for error.
     */
    private final int priority;
    /**
     * The only reference field allowed to be null; the constructor checks the other three.
     */
    private final Throwable throwable;

    public LogData(int priority, String logSource, String message, Map<String, String> callSiteInfo, Throwable throwable) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        this.priority = priority;
        this.logSource = logSource;
        this.message = message;
        this.callSiteInfo = callSiteInfo;
        this.throwable = throwable;
    }

    public final String getSourceName() {
        return this.logSource;
    }

    public final Map<String, String> getCallSiteMap() {
        return this.callSiteInfo;
    }

    public final int getPriorityLevel() {
        return this.priority;
    }

    public final Throwable getError() {
        return this.throwable;
    }

    public final String getMessageText() {
        return this.message;
    }

    public final Map<String, String> getCallSiteInfo() {
        return this.callSiteInfo;
    }

    public final Throwable getThrowable() {
        return this.throwable;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final String getLogSource() {
        return this.logSource;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * Builds a new record from the given values; the map reference is passed on as is.
     */
    public final LogData copy(int priority, String logSource, String message, Map<String, String> callSiteInfo, Throwable throwable) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        return new LogData(priority, logSource, message, callSiteInfo, throwable);
    }

    // Bits in mask select which arguments fall back to this record's current values.
    public static LogData copy$default(LogData logData, int priority, String logSource, String message, Map callSiteInfo, Throwable throwable, int mask, Object marker) {
        // Example: mask 5 (bits 1 and 4) keeps this record's priority and message and takes
        // logSource, callSiteInfo and throwable from the arguments.
        return logData.copy((mask & 1) != 0 ? logData.priority : priority, (mask & 2) != 0 ? logData.logSource : logSource, (mask & 4) != 0 ? logData.message : message,
                (mask & 8) != 0 ? logData.callSiteInfo : callSiteInfo, (mask & 0x10) != 0 ? logData.throwable : throwable);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LogData)) {
            return false;
        }
        LogData other = (LogData) o;
        if (this.priority != other.priority) {
            return false;
        }
        // Intrinsics.areEqual is null-aware, which matters only for the throwable; the map is
        // compared with Map.equals, so entry order does not count.
        if (!Intrinsics.areEqual(this.logSource, other.logSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callSiteInfo, other.callSiteInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.throwable, other.throwable)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds priority, logSource, message and callSiteInfo with multiplier 31 in that order,
        // then adds the throwable's hash or 0 for null, matching the fields equals compares.
        int combine = (this.message.hashCode() + (this.logSource.hashCode() + Integer.hashCode(this.priority) * 31) * 31) * 31;
        Throwable th = this.throwable;
        return (this.callSiteInfo.hashCode() + combine) * 31 + (th == null ? 0 : th.hashCode());
    }

    public String toString() {
        return "LogData(priority=" + this.priority + ", logSource=" + this.logSource + ", message=" + this.message + ", callSiteInfo=" + this.callSiteInfo + ", throwable=" + this.throwable + ")";
    }
}
