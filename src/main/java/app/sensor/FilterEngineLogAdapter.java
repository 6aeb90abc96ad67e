/*
 * Bridges FilterEngineLogger callbacks into SdkLogger under the tag "FilterEngineLogger", with no
 * extra fields and no throwable.
 */
package app.sensor;

import com.talvario.FilterEngine.FilterEngineLogger;

public final class FilterEngineLogAdapter implements FilterEngineLogger {
    @Override
    public void logFilterEngine(int logLevel, String message) {
        // Null messages are dropped. Levels map as follows: 1 to debug, 2 to warn, 3 to info, and
        // any other value, such as 0 or 7, to verbose.
        if (message != null) {
            if (logLevel != 1) {
                if (logLevel != 2) {
                    if (logLevel != 3) {
                        // Unknown levels are still logged rather than discarded, at the verbose
                        // level.
                        SdkLogger.instance.logVerbose("FilterEngineLogger", message, kotlin.collections.MapsKt.emptyMap(), null);
                    } else {
                        SdkLogger.instance.logInfo("FilterEngineLogger", message, kotlin.collections.MapsKt.emptyMap(), null);
                    }
                } else {
                    SdkLogger.instance.logWarn("FilterEngineLogger", message, kotlin.collections.MapsKt.emptyMap(), null);
                }
            } else {
                SdkLogger.instance.logDebug("FilterEngineLogger", message, kotlin.collections.MapsKt.emptyMap(), null);
            }
        }
    }
}
