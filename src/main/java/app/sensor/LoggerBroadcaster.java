/*
 * Sends each log call to every registered LogSink in registration order, on the caller's thread.
 * register adds a sink and stop removes all of them. Each of the five level methods checks its
 * three required arguments before the loop. The Throwable is not checked and is passed to each
 * sink as given.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import app.network.LogSink;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

public final class LoggerBroadcaster implements SensorListener {

    /**
     * A LinkedHashSet keeps registration order and holds an equal sink only once.
     */
    public final LinkedHashSet loggers = new LinkedHashSet();

    @Override
    public final void register(LogSink sensorEngineLogger) {
        Intrinsics.checkNotNullParameter(sensorEngineLogger, "sensorEngineLogger");
        // Registering a sink that is already present leaves just one entry, so it still gets each
        // message once.
        this.loggers.add(sensorEngineLogger);
    }

    @Override
    public final void stop() {
        // After stop, log calls reach no sink until one is registered again. stop only clears the
        // set and calls nothing on the sinks.
        this.loggers.clear();
    }

    @Override
    public final void logError(String logSource, String message, Map callSiteInfo, Throwable th) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");

        // If a sink throws, the loop ends there and later sinks miss the message.
        Iterator iterator = this.loggers.iterator();
        while (iterator.hasNext()) {
            ((LogSink) iterator.next()).logError(logSource, message, callSiteInfo, th);
        }
    }

    @Override
    public final void logWarn(String logSource, String message, Map callSiteInfo, Throwable th) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");

        // Same loop as logError, calling logWarn on each sink in order.
        Iterator iterator = this.loggers.iterator();
        while (iterator.hasNext()) {
            ((LogSink) iterator.next()).logWarn(logSource, message, callSiteInfo, th);
        }
    }

    @Override
    public final void logInfo(String logSource, String message, Map callSiteInfo, Throwable th) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");
        // Same loop, calling logInfo.
        Iterator iterator = this.loggers.iterator();

        while (iterator.hasNext()) {
            ((LogSink) iterator.next()).logInfo(logSource, message, callSiteInfo, th);
        }
    }

    @Override
    public final void logDebug(String logSource, String message, Map callSiteInfo, Throwable th) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");

        // Same loop, calling logDebug.
        Iterator iterator = this.loggers.iterator();
        while (iterator.hasNext()) {
            ((LogSink) iterator.next()).logDebug(logSource, message, callSiteInfo, th);
        }
    }

    @Override
    public final void logVerbose(String logSource, String message, Map callSiteInfo, Throwable th) {
        Intrinsics.checkNotNullParameter(logSource, "logSource");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(callSiteInfo, "callSiteInfo");

        // Same loop, calling logVerbose. A set with no sinks makes this a no-op after the checks.
        Iterator iterator = this.loggers.iterator();
        while (iterator.hasNext()) {
            ((LogSink) iterator.next()).logVerbose(logSource, message, callSiteInfo, th);
        }
    }
}
