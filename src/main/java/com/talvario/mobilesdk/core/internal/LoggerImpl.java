package com.talvario.mobilesdk.core.internal;

import E3.q9;

import com.talvario.mobilesdk.internalcoreapi.internal.Logger;

import java.util.Map;

/**
 * Every log level checks the same three arguments and then forwards to LogFacade.delegate, so
 * swapping that delegate changes where all levels go. The throwable may be null.
 */
public final class LoggerImpl implements Logger {
    @Override
    public final void logWtf(String logSource, String message, Map<String, String> callSiteInfo, Throwable e) {
        // The q9.M calls run before delegating, so a null source, message or map fails here and
        // the delegate never sees it.
        q9.M(logSource, "logSource");
        q9.M(message, "message");
        q9.M(callSiteInfo, "callSiteInfo");
        LogFacade.delegate.logWtf(logSource, message, callSiteInfo, e);
    }

    @Override
    public final void logDebug(String logSource, String message, Map<String, String> callSiteInfo, Throwable e) {
        q9.M(logSource, "logSource");
        q9.M(message, "message");
        q9.M(callSiteInfo, "callSiteInfo");
        LogFacade.delegate.logDebug(logSource, message, callSiteInfo, e);
    }

    @Override
    public final void logWarn(String logSource, String message, Map<String, String> callSiteInfo, Throwable e) {
        q9.M(logSource, "logSource");
        q9.M(message, "message");
        q9.M(callSiteInfo, "callSiteInfo");
        LogFacade.delegate.logWarn(logSource, message, callSiteInfo, e);
    }

    @Override
    public final void logInfo(String logSource, String message, Map<String, String> callSiteInfo, Throwable e) {
        q9.M(logSource, "logSource");
        q9.M(message, "message");
        q9.M(callSiteInfo, "callSiteInfo");
        LogFacade.delegate.logInfo(logSource, message, callSiteInfo, e);
    }

    @Override
    public final void logError(String logSource, String message, Map<String, String> callSiteInfo, Throwable e) {
        q9.M(logSource, "logSource");
        q9.M(message, "message");
        q9.M(callSiteInfo, "callSiteInfo");
        LogFacade.delegate.logError(logSource, message, callSiteInfo, e);
    }
}
