/*
 * Logging sink with one method per level, verbose through error, each taking a module name,
 * message, string context map and a Throwable.
 */
package app.network;

import java.util.Map;

public interface LogSink {
    void logDebug(String module, String message, Map<String, String> context, Throwable tr);
    void logError(String module, String message, Map<String, String> context, Throwable tr);
    void logInfo(String module, String message, Map<String, String> context, Throwable tr);
    void logVerbose(String module, String message, Map<String, String> context, Throwable tr);
    void logWarn(String module, String message, Map<String, String> context, Throwable tr);
}
