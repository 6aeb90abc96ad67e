package com.talvario.sdk.clog;

import com.talvario.sdk.Clock;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Serialises each entry as one JSON object per line, capped at 6826 characters including the
 * newline.
 */
class JsonLogFormatter implements LogFormatter {

    private static final String TRUNCATED_MARKER = "... LOG LINE TRUNCATED\n";

    private final Gson gson;

    @Override
    public String format(LogEntry entry, DeviceInfo deviceInfo, long fileIndex) {

        // find the package of the caller
        String methodName = getCallerPackage(entry.stackElements);

        // append any potential callstack to the message
        String msgWithStack = entry.msg;
        if (entry.throwable != null) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter wr = new PrintWriter(stringWriter);
            entry.throwable.printStackTrace(wr);
            // The stack trace is added to the message, so it is shortened along with the message
            // when the line overflows.
            msgWithStack += " stack=" + stringWriter.toString();
        }

        String extras = entry.extras;
        JsonEntryEvent jsonEntryEvent = entry.eventSource != null? entry.eventSource.toJsonEntryEvent() : null;

        // This loop drops the message or truncates event unless the entire record fits into maxLen.
        // First, try removing extras. If that doesn't help, try truncating the message.
        // If that still doesn't help, then truncate the JsonEntryEvent and return the event as usual.
        // Finally, if the line is still too long, return it but truncate the whole line.
        final int maxLen = 6826;
        String result = null;
        Boolean isTruncated = null;
        // One shrink step per pass: drop extras, then cut or drop the message, then truncate the
        // event. Four passes allow the message to be cut and then dropped.
        for (int i=0; i<4; ++i) {
            JsonCLogLine jsonCLogLine = new JsonCLogLine(entry, methodName, msgWithStack, jsonEntryEvent, extras, deviceInfo, fileIndex, isTruncated);
            result = gson.toJson(jsonCLogLine);
            // Overflow 0 still counts as too long, because the trailing newline would push the
            // line to maxLen + 1.
            int overflow = result.length() - maxLen;
            if (overflow < 0) {
                // fits
                break;
            }
            // overflow >= 0, so the result doesn't fit

            int msgLen = (msgWithStack != null)? msgWithStack.length() : 0;
            // Once set, every later serialisation marks the line as truncated, even when only
            // extras were dropped.
            isTruncated = true;
            if (extras != null) {
                extras = null;
            }
            else if (msgLen > 0) {
                // Cuts the raw message by the overflow. JSON escaping can make the encoded text
                // longer, so the next pass may still overflow. For example, msgLen 100 and
                // overflow 30 leave 70 characters.
                if (overflow < msgLen) {
                    // drop some from the message
                    msgWithStack = msgWithStack.substring(0, msgLen - overflow);  // msgLen - overflow >= 0
                }
                else {
                    msgWithStack = null;
                }
            }
            else {
                // message doesn't even exist, but the line is still too long.
                // Most likely it's an event line.
                if (jsonEntryEvent != null && !jsonEntryEvent.isTruncated) {
                    // truncate the event first. Then, if really necessary, the whole line will be truncated in the end.
                    jsonEntryEvent.truncate();
                } else  {
                    // give up, fall through
                    break;
                }
            }
        }
        // Last resort: under maxLen the line gets its newline; at or above it, the string is cut
        // so that the line plus the marker is exactly maxLen characters.
        if (result.length() >= maxLen) {
            result = result.substring(0, maxLen - TRUNCATED_MARKER.length()) + TRUNCATED_MARKER;
        } else {
            result += '\n';
        }
        return result;
    }

    @Override
    public String formatSessionMarker(String tag, LogEntry entry, boolean open, DeviceInfo deviceInfo, long fileIndex) {
        // create fake entry
        LogEntry fakeEntry = new LogEntry(Clock.now(), entry.userId, Thread.currentThread().getId(), CLogLevel.INFO, tag, open? "open" : "close", null, null, entry.stackElements, null);
        return format(fakeEntry, deviceInfo, fileIndex);
    }

    /**
     * Returns the package of the first frame after the run of frames whose class name ends in
     * "CLog". It returns "" for a class in the default package and "UNKNOWN" if no such frame
     * exists.
     */
    public String getCallerPackage(StackTraceElement[] stackElements) {
        // find the caller
        int lastClogReference = -1;
        for (int i=0; i<stackElements.length; ++i) {
            StackTraceElement e = stackElements[i];
            if (e.getClassName().endsWith("CLog")) {
                lastClogReference = i;
            } else if (lastClogReference > 0) {
                // we found the first call outside the CLog class and have already seen the previous one
                break;
            }
        }

        String methodName;
        if (lastClogReference+1 < stackElements.length && lastClogReference != -1) {
            methodName = stackElements[lastClogReference+1].getClassName();
            int idx = methodName.lastIndexOf(".");
            if (idx > 0) {
                methodName = methodName.substring(0, idx);
            } else {
                methodName = "";
            }
        }
        else {
            methodName = "UNKNOWN";
        }
        return methodName;
    }

    public JsonLogFormatter() {
        gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
    }
}
