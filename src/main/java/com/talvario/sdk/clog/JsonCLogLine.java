/*
 * A Gson-serialized record for one device log line. It combines a LogEntry's time, level, thread
 * and tag with device and app details from DeviceInfo, plus the formatted message, optional event,
 * extras and truncation flag.
 */
package com.talvario.sdk.clog;

import com.google.gson.annotations.SerializedName;

import com.talvario.sdk.util.StringUtils;


class JsonCLogLine {
    public static final int version = 1;
    public final String time;
    public final String deviceId;
    public final Long shortUserId;
    public final String appVersion;
    public final String libraryVersion;
    public final String osVersion;
    public final String osBuildVersion;
    public final String osType;
    public final CLogLevel level;
    /**
     * This is the only instance field that is not final, so the sequence number can be changed
     * after construction.
     */
    public long logNumber;
    public final String threadId;
    public final String processId;

    /**
     * The serialized JSON keys for these two fields are "obj_name" and "package" rather than the
     * field names.
     */
    @SerializedName("obj_name")
    public final String tag;

    @SerializedName("package")
    public final String pkg;
    public final String message;
    public final JsonEntryEvent event;
    public final String extras;
    public final Boolean truncated;

    public JsonCLogLine(LogEntry logEntry, String pkg, String message, JsonEntryEvent event, String extras, DeviceInfo deviceInfo, long logNumber, Boolean truncated) {
        // The entry timestamp is formatted as a UTC date-time string.
        this.time = StringUtils.formatDateTimeUTC(logEntry.ts);
        this.deviceId = deviceInfo.deviceId;
        this.shortUserId = logEntry.userId;
        this.appVersion = deviceInfo.appVersion;
        this.libraryVersion = deviceInfo.libraryVersion;
        this.osVersion = deviceInfo.osVersion;
        this.osBuildVersion = deviceInfo.osBuildVersion;
        this.osType = deviceInfo.osType;
        this.level = logEntry.level;
        this.logNumber = logNumber;
        // The thread and process ids are stored as strings in the JSON.
        this.threadId = String.valueOf(logEntry.threadId);
        this.processId = String.valueOf(deviceInfo.processId);
        this.tag = logEntry.tag;
        this.pkg = pkg;
        this.message = message;
        this.event = event;
        this.extras = extras;
        this.truncated = truncated;
    }
}
