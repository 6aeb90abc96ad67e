package com.talvario.mobilesdk.core.api.logging;

/**
 * Logger the host app hands to CmtCore.initialize; levels are android.util.Log priorities.
 */
public interface CmtLogger {
    boolean isLoggable(int logLevel, String tag);

    void log(int logLevel, String tag, String msg, Throwable tr);
}
