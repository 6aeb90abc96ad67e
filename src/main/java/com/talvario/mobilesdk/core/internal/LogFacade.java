/*
 * Offers one logging entry point per level as a singleton; each checks that source, message and
 * call-site map are non-null and forwards all four arguments unchanged to the shared
 * LoggerDelegate. Each level also has a static $default companion for Kotlin callers that omit
 * trailing arguments: it fills in an empty map or a null Throwable by the mask bits and then calls
 * the full method. The facade keeps no state of its own; whether output appears depends on the
 * delegate's enabled flag.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class LogFacade {
    public static final LogFacade INSTANCE = new LogFacade();

    private LogFacade() {
    }

    /**
     * Sets the delegate's enabled flag to true; nothing in this class sets it back to false.
     */
    public final void enableLogging() {
        LoggerDelegate.INSTANCE.setEnabled(true);
    }

    /**
     * The Throwable may be null while the other three must not be; a null map throws
     * NullPointerException before anything reaches the delegate.
     */
    public final void logWarning(String logSource, String message, Map<String, String> callSiteInfo, Throwable th) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        LoggerDelegate.INSTANCE.debug(logSource, message, callSiteInfo, th);
    }

    /**
     * Bit 4 in mask means no callSiteInfo was passed and an empty map is used. Bit 8 means no
     * Throwable was passed and null is used.
     */
    public static /* synthetic */ void logWarning$default(LogFacade logFacade, String logSource, String message, Map callSiteInfo, Throwable th, int mask, Object marker) {
        if ((mask & 4) != 0) {
            callSiteInfo = MapsKt.emptyMap();
        }
        if ((mask & 8) != 0) {
            th = null;
        }
        logFacade.logWarning(logSource, message, callSiteInfo, th);
    }

    public final void logError(String logSource, String message, Map<String, String> callSiteInfo, Throwable th) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        LoggerDelegate.INSTANCE.verbose(logSource, message, callSiteInfo, th);
    }

    /**
     * With mask 8 the caller's map is kept and only the Throwable becomes null; bits 1 and 2 would
     * stand for source and message, which have no defaults and are not checked here.
     */
    public static /* synthetic */ void logError$default(LogFacade logFacade, String logSource, String message, Map callSiteInfo, Throwable th, int mask, Object marker) {
        if ((mask & 4) != 0) {
            callSiteInfo = MapsKt.emptyMap();
        }
        if ((mask & 8) != 0) {
            th = null;
        }
        logFacade.logError(logSource, message, callSiteInfo, th);
    }

    public final void logDebug(String logSource, String message, Map<String, String> callSiteInfo, Throwable th) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        LoggerDelegate.INSTANCE.info(logSource, message, callSiteInfo, th);
    }

    /**
     * With mask 4 only the map is replaced by an empty one, and whatever Throwable the caller
     * gave, null or not, passes through.
     */
    public static /* synthetic */ void logDebug$default(LogFacade logFacade, String logSource, String message, Map callSiteInfo, Throwable th, int mask, Object marker) {
        if ((mask & 4) != 0) {
            callSiteInfo = MapsKt.emptyMap();
        }
        if ((mask & 8) != 0) {
            th = null;
        }
        logFacade.logDebug(logSource, message, callSiteInfo, th);
    }

    public final void logInfo(String logSource, String message, Map<String, String> callSiteInfo, Throwable th) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        LoggerDelegate.INSTANCE.warn(logSource, message, callSiteInfo, th);
    }

    /**
     * mask = 12 applies both defaults: an empty map and a null Throwable.
     */
    public static /* synthetic */ void logInfo$default(LogFacade logFacade, String logSource, String message, Map callSiteInfo, Throwable th, int mask, Object marker) {
        if ((mask & 4) != 0) {
            callSiteInfo = MapsKt.emptyMap();
        }
        if ((mask & 8) != 0) {
            th = null;
        }
        logFacade.logInfo(logSource, message, callSiteInfo, th);
    }

    public final void logVerbose(String logSource, String message, Map<String, String> callSiteInfo, Throwable th) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        LoggerDelegate.INSTANCE.error(logSource, message, callSiteInfo, th);
    }

    /**
     * With mask 0 both given arguments pass through as they are, so a call that supplies every
     * argument behaves like calling logVerbose directly.
     */
    public static /* synthetic */ void logVerbose$default(LogFacade logFacade, String logSource, String message, Map callSiteInfo, Throwable th, int mask, Object marker) {
        if ((mask & 4) != 0) {
            callSiteInfo = MapsKt.emptyMap();
        }
        if ((mask & 8) != 0) {
            th = null;
        }
        logFacade.logVerbose(logSource, message, callSiteInfo, th);
    }
}
