/*
 * Forwards sensor-flow log calls to the shared SdkLogger at the matching severity.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.talvario.sdk.sensorflowinterface.SensorFlowLogLevel;
import com.talvario.sdk.sensorflowinterface.SensorFlowLogger;

public final class LogItFlowLogger implements SensorFlowLogger {
    @Override
    public final void logSensorFlow(SensorFlowLogLevel level, String tag, String message) {
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        // A blank tag, whether empty or whitespace-only, is replaced by a fixed fallback tag so
        // every entry stays attributable.
        String s = kotlin.text.StringsKt.isBlank(tag) ? "LogItSensorFlowLogger" : tag;
        SdkLogger logger = SdkLogger.instance;
        switch (level) {
            case DEBUG:
                // Each level goes out with an empty attribute map and no throwable.
                logger.logDebug(s, message, kotlin.collections.MapsKt.emptyMap(), null);
                break;
            case INFO:
                logger.logInfo(s, message, kotlin.collections.MapsKt.emptyMap(), null);
                break;
            case WARNING:
                logger.logWarn(s, message, kotlin.collections.MapsKt.emptyMap(), null);
                break;
            case ERROR:
                logger.logError(s, message, kotlin.collections.MapsKt.emptyMap(), null);
                break;
            // Levels other than the four handled ones produce no log entry.
            default:
                break;
        }
    }
}
