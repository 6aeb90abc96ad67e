package com.talvario.sdk.clog;

/**
 * Severity of a device log line, as written to the log file.
 */
public enum CLogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
