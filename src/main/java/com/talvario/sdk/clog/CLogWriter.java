package com.talvario.sdk.clog;

import java.io.IOException;

/**
 * Destination of device log entries; all calls come from the DeviceLogHandler thread.
 */
public interface CLogWriter {
    void write2(LogEntry entry);

    LogFormat getLogFormat();

    void finalizeRotation();

    boolean shouldRotate();

    void flush() throws IOException;

    void rotate() throws IOException;
}
