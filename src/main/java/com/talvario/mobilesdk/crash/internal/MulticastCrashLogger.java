/*
 * Fans each log call out to every registered Logger, so the crash module can write to one logger.
 * Loggers live in a LinkedHashSet, so dispatch follows registration order and adding the same
 * logger twice leaves one entry. After clear empties the set, log calls do nothing until loggers
 * are added again.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.internalcoreapi.internal.Logger;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class MulticastCrashLogger implements CrashLoggerRegistry {
    /**
     * Adding or clearing while a log call iterates, for example from inside a delegate's log
     * method, makes the iterator throw ConcurrentModificationException.
     */
    private final Set<Logger> loggers = new LinkedHashSet<>();

    @Override
    public void addLogger(Logger cmtLogger) {
        Intrinsics.checkNotNullParameter(cmtLogger, "cmtLogger");
        // Duplicates are judged by the logger's equals and hashCode; a repeat add returns false
        // and changes nothing.
        this.loggers.add(cmtLogger);
    }

    @Override
    public void clear() {
        this.loggers.clear();
    }

    @Override
    public void logWtf(String logSource, String message, Map<String, String> callSiteInfo, Throwable throwable) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        // throwable is not checked and may be null; it and the other arguments reach each logger
        // unchanged. If one logger throws, the loop stops and later loggers miss the message, and
        // the same holds for every level below.
        Iterator<Logger> it = this.loggers.iterator();
        while (it.hasNext()) {
            it.next().logWtf(logSource, message, callSiteInfo, throwable);
        }
    }

    @Override
    public void logDebug(String logSource, String message, Map<String, String> callSiteInfo, Throwable throwable) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        Iterator<Logger> it = this.loggers.iterator();
        while (it.hasNext()) {
            it.next().logDebug(logSource, message, callSiteInfo, throwable);
        }
    }

    @Override
    public void logWarn(String logSource, String message, Map<String, String> callSiteInfo, Throwable throwable) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        Iterator<Logger> it = this.loggers.iterator();
        while (it.hasNext()) {
            it.next().logWarn(logSource, message, callSiteInfo, throwable);
        }
    }

    @Override
    public void logInfo(String logSource, String message, Map<String, String> callSiteInfo, Throwable throwable) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        Iterator<Logger> it = this.loggers.iterator();
        while (it.hasNext()) {
            it.next().logInfo(logSource, message, callSiteInfo, throwable);
        }
    }

    @Override
    public void logError(String logSource, String message, Map<String, String> callSiteInfo, Throwable throwable) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        Iterator<Logger> it = this.loggers.iterator();
        while (it.hasNext()) {
            it.next().logError(logSource, message, callSiteInfo, throwable);
        }
    }
}
