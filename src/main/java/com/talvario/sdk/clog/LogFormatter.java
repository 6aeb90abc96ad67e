/*
 * Renders a LogEntry, or a session open or close marker, as text.
 */
package com.talvario.sdk.clog;

interface LogFormatter {
    String format(LogEntry entry, DeviceInfo deviceInfo, long fileIndex);

    String formatSessionMarker(String tag, LogEntry entry, boolean open, DeviceInfo deviceInfo, long fileIndex);
}
