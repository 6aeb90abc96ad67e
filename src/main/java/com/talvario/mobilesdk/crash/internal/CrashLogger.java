/*
 * Provides one process-wide logging entry point. Registering loggers, each log level and clear()
 * all forward unchanged, with the same arguments, to a single MulticastCrashLogger.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.internalcoreapi.internal.Logger;

import java.util.Map;

public final class CrashLogger implements CrashLoggerRegistry {
    /**
     * The constructor is private, so INSTANCE is the only CrashLogger and all callers share one
     * delegate.
     */
    public static final CrashLogger INSTANCE = new CrashLogger();
    /**
     * Every registration and every log call goes through this one delegate, so what addLogger and
     * clear change is seen by all users of INSTANCE.
     */
    private final MulticastCrashLogger delegate = new MulticastCrashLogger();

    private CrashLogger() {}

    @Override
    public final void addLogger(Logger cmtLogger) {
        delegate.addLogger(cmtLogger);
    }

    @Override
    public final void logDebug(String logSource, String message, Map<String, String> callSiteInfo, Throwable e) {
        delegate.logDebug(logSource, message, callSiteInfo, e);
    }

    @Override
    public final void logWarn(String logSource, String message, Map<String, String> callSiteInfo, Throwable e) {
        delegate.logWarn(logSource, message, callSiteInfo, e);
    }

    @Override
    public final void logInfo(String logSource, String message, Map<String, String> callSiteInfo, Throwable e) {
        delegate.logInfo(logSource, message, callSiteInfo, e);
    }

    @Override
    public final void logError(String logSource, String message, Map<String, String> callSiteInfo, Throwable e) {
        delegate.logError(logSource, message, callSiteInfo, e);
    }

    @Override
    public final void logWtf(String logSource, String message, Map<String, String> callSiteInfo, Throwable e) {
        delegate.logWtf(logSource, message, callSiteInfo, e);
    }

    @Override
    public final void clear() {
        delegate.clear();
    }
}
