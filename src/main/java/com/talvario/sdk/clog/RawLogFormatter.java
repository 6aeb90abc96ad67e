/*
 * Turns each log entry into one plain-text line: timestamp, level, file index, tag and thread id,
 * then the message, event text and stack trace, ending in a newline. Lines that reach the maximum
 * length are cut so that the line plus the marker is exactly that length. Session markers are a
 * separate line that carries app, library and SDK version details and ends in "open" or "close".
 */
package com.talvario.sdk.clog;

import android.os.Build;

import androidx.annotation.NonNull;

import com.talvario.sdk.Clock;
import com.talvario.sdk.SdkComponentImpl;
import com.talvario.sdk.internal.util.ApplicationInfoProvider;

import java.io.PrintWriter;
import java.io.StringWriter;

class RawLogFormatter implements LogFormatter {

    private static final int MAX_LINE_LENGTH = 6826;

    private static final String TRUNCATED_MARKER = "... LOG LINE TRUNCATED\n";

    @Override
    public String format(LogEntry entry, DeviceInfo deviceInfo, long fileIndex) {
        String stack = "";
        if (entry.throwable != null) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter wr = new PrintWriter(stringWriter);
            entry.throwable.printStackTrace(wr);
            stack = "stack=" + stringWriter.toString();
        }

        String event = "";
        if (entry.eventSource != null) {
            JsonEntryEvent jee = entry.eventSource.toJsonEntryEvent();
            String s = jee.toString();
            event = "event: " + s;
        }

        // Message, event and stack each get a leading space only when non-empty, so absent parts
        // leave no double spaces; entry.msg must not be null because its length is read.
        String msg = ""+entry.ts+" "+entry.level+" "+fileIndex+" " +
                entry.tag+" "+entry.threadId+(entry.msg.length()>0?" ":"")+
                entry.msg+(event.length()>0?" ":"")+
                event+(stack.length()>0?" ":"")+
                stack+
                "\n";

        // The length counts the trailing newline. Example: a 7000-character line keeps its first
        // 6803 characters plus the 23-character marker, giving 6826; the marker ends in a newline,
        // so the cut line still ends in one.
        if (msg.length() >= MAX_LINE_LENGTH) {
            // line is too long - truncate
            msg = truncateLine(msg);
        }

        return msg;
    }

    @NonNull
    public String truncateLine(@NonNull String msg) {
        // The input must be at least MAX_LINE_LENGTH minus the marker length, or substring throws;
        // format only calls this once the line has reached MAX_LINE_LENGTH.
        return msg.substring(0, MAX_LINE_LENGTH - TRUNCATED_MARKER.length()) + TRUNCATED_MARKER;
    }

    @Override
    public String formatSessionMarker(String tag, LogEntry entry, boolean open, DeviceInfo deviceInfo, long fileIndex) {
        ApplicationInfoProvider applicationInfoProvider = SdkComponentImpl.getInstance().getApplicationInfoProvider();
        String versionInfo = "app_version=\"" + deviceInfo.appVersion + "\" " +
                "pid=" + deviceInfo.processId + " " +
                "android=" + Build.VERSION.SDK_INT + " " +
                "library_version=\"" + deviceInfo.libraryVersion + "\" " +
                "compile_sdk=" + applicationInfoProvider.getCompileSdkVersion() + " " +
                "target_sdk=" + applicationInfoProvider.getTargetSdkVersion() + " " +
                "min_sdk=" + applicationInfoProvider.getMinSdkVersion();

        // The entry argument is not used here; the timestamp and thread id come from the current
        // clock and thread.
        return Clock.now() + " INFO " +
                fileIndex + " " +
                tag+" "+(Thread.currentThread().getId())+" " +
                versionInfo + " " +
                (open?"open":"close") + "\n";
    }

    public RawLogFormatter() {}
}
