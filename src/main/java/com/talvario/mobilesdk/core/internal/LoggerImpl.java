/*
 * Implements Logger by checking arguments and forwarding each call to the LogFacade singleton,
 * mapping the five Logger levels onto four facade methods.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.mobilesdk.internalcoreapi.internal.Logger;

import java.util.Map;

public final class LoggerImpl implements Logger {
    /**
     * There is no separate wtf level downstream: this goes to the same facade method with the same
     * arguments as logError, so the facade cannot tell the two apart.
     */
    @Override
    public final void logWtf(String logSource, String message, Map<String, String> callSiteInfo, Throwable e) {
        // The Intrinsics.M calls run before delegating, so a null source, message or map fails here and
        // the delegate never sees it.
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        // e is never checked and may be null, for messages with no exception attached.
        LogFacade.INSTANCE.logError(logSource, message, callSiteInfo, e);
    }

    /**
     * Uses the same three null checks as every method here, so a null source, message or map
     * throws before anything is logged.
     */
    @Override
    public final void logDebug(String logSource, String message, Map<String, String> callSiteInfo, Throwable e) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        LogFacade.INSTANCE.logDebug(logSource, message, callSiteInfo, e);
    }

    @Override
    public final void logWarn(String logSource, String message, Map<String, String> callSiteInfo, Throwable e) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        // Warn maps to the facade's logWarning.
        LogFacade.INSTANCE.logWarning(logSource, message, callSiteInfo, e);
    }

    @Override
    public final void logInfo(String logSource, String message, Map<String, String> callSiteInfo, Throwable e) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        // Info and debug pass straight through under the same names.
        LogFacade.INSTANCE.logInfo(logSource, message, callSiteInfo, e);
    }

    @Override
    public final void logError(String logSource, String message, Map<String, String> callSiteInfo, Throwable e) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        LogFacade.INSTANCE.logError(logSource, message, callSiteInfo, e);
    }
}
