/*
 * Implements LogSink by handing each call, with its source, message, call-site map and optional
 * throwable, to the shared LogFacade.INSTANCE. No state is kept; each method checks its three
 * required arguments for null and then delegates exactly once, so output formatting and filtering
 * are left to LogFacade.
 */
package com.talvario.sdk.internal.onecmt;

import kotlin.jvm.internal.Intrinsics;

import app.network.LogSink;

import com.talvario.mobilesdk.core.internal.LogFacade;

import java.util.Map;

public final class SensorEngineOneCmtCoreLogger implements LogSink {

    @Override
    public void logError(String logSource, String message, Map<String, String> callSiteInfo, Throwable throwable) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        // A null call-site map fails here; an empty map is accepted and passed through unchanged.
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        LogFacade.INSTANCE.logVerbose(logSource, message, callSiteInfo, throwable);
    }

    @Override
    public void logWarn(String logSource, String message, Map<String, String> callSiteInfo, Throwable throwable) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        // Warnings reach LogFacade at warning level with every argument passed on unchanged.
        LogFacade.INSTANCE.logWarning(logSource, message, callSiteInfo, throwable);
    }

    @Override
    public void logInfo(String logSource, String message, Map<String, String> callSiteInfo, Throwable throwable) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        // Info messages go to LogFacade.logInfo with the same arguments.
        LogFacade.INSTANCE.logInfo(logSource, message, callSiteInfo, throwable);
    }

    @Override
    public void logDebug(String logSource, String message, Map<String, String> callSiteInfo, Throwable throwable) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        // Debug messages go to LogFacade.logDebug with the same arguments.
        LogFacade.INSTANCE.logDebug(logSource, message, callSiteInfo, throwable);
    }

    @Override
    public void logVerbose(String logSource, String message, Map<String, String> callSiteInfo, Throwable throwable) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        LogFacade.INSTANCE.logError(logSource, message, callSiteInfo, throwable);
    }
}
