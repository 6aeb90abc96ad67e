/*
 * Logging front end with one method per level, each taking a source, a message, a call-site map
 * and a throwable, plus an on/off switch and sink registration. LogDispatcher implements it by
 * forwarding LogData records.
 */
package com.talvario.mobilesdk.core.internal;

import java.util.Map;

public interface LogSink {
    void addLogger(EventSink logger);

    void debug(String source, String message, Map<String, String> callSite, Throwable throwable);

    void error(String source, String message, Map<String, String> callSite, Throwable throwable);

    void info(String source, String message, Map<String, String> callSite, Throwable throwable);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    void verbose(String source, String message, Map<String, String> callSite, Throwable throwable);

    void warn(String source, String message, Map<String, String> callSite, Throwable throwable);
}
