package app.sensor;

import com.talvario.FilterEngine.FilterEngineLogger;

/**
 * Routes native filter engine log levels to SDK log calls. 1 goes to debug, 2 to warn, 3 to info,
 * and any other level to verbose.
 */
public final class FilterEngineLogAdapter implements FilterEngineLogger {
    @Override
    public void logFilterEngine(int logLevel, String message) {
        // Null messages are dropped rather than logged.
        if (message != null) {
            if (logLevel != 1) {
                if (logLevel != 2) {
                    if (logLevel != 3) {
                        SdkSupport.logVerbose(SdkLogger.instance, "FilterEngineLogger", message, null, 12);
                    } else {
                        SdkSupport.logInfo(SdkLogger.instance, "FilterEngineLogger", message, null, 12);
                    }
                } else {
                    SdkSupport.logWarn(SdkLogger.instance, "FilterEngineLogger", message, null, null, 12);
                }
            } else {
                SdkSupport.logDebug(SdkLogger.instance, "FilterEngineLogger", message, null, null, 12);
            }
        }
    }
}
