package app.sensor;

import com.talvario.sdk.sensorflowinterface.SensorFlowLogLevel;
import com.talvario.sdk.sensorflowinterface.SensorFlowLogger;

/**
 * Routes sensor-flow log messages to the SDK logger at matching levels.
 */
public final class LogItFlowLogger implements SensorFlowLogger {
    @Override
    public final void logSensorFlow(SensorFlowLogLevel level, String tag, String message) {
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        // A blank tag is replaced by a fixed default tag so entries stay attributable.
        String s = kotlin.text.i_2.Q0(tag) ? "LogItSensorFlowLogger" : tag;
        SdkLogger logger = SdkLogger.instance;
        switch (level) {
            case DEBUG:
                CloseableUtils.logDebug(logger, s, message, null, 12);
                break;
            case INFO:
                CloseableUtils.logInfo(logger, s, message, null, 12);
                break;
            case WARNING:
                CloseableUtils.logWarn(logger, s, message, null, null, 12);
                break;
            case ERROR:
                CloseableUtils.logError(logger, s, message, null, null, 12);
                break;
            // Levels outside the four handled ones are dropped without logging.
            default:
                break;
        }
    }
}
