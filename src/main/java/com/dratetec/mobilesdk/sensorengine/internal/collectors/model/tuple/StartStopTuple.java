/*
 * One class describes both the start and the stop of a recording, and only isStart tells them
 * apart; it also picks the label that name() returns. Every value is fixed at construction, and
 * Gson writes the fields under the annotated names. timestamp goes out as ts and wallClockTime as
 * time_unix_epoch, so each record carries both times.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple;

import com.google.gson.annotations.SerializedName;

import app.sensor.Labeled;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;

/**
 * Marks the start or the stop of a recording, with its level, how it was triggered and both clocks.
 */
public final class StartStopTuple extends BaseData implements Tuple, Labeled {
    /** How much data the recording collects. */
    public enum RecordingLevel {
        /**
         * Gson writes these constants, and those of DriveStartStopMethod, by their names, so
         * renaming one changes the recording_level or method value in the output.
         */
        HIGH,
        LOW
    }

    /** What started or stopped the drive. */
    public enum DriveStartStopMethod {
        AUTOMATIC,
        MANUAL
    }

    @SerializedName("device_id")
    private final String deviceId;

    @SerializedName("recording_level")
    private final RecordingLevel recordingLevel;

    @SerializedName("method")
    private final DriveStartStopMethod method;

    @SerializedName("start")
    private final boolean isStart;

    @SerializedName("ts")
    private final long timestamp;

    @SerializedName("reason")
    private final int reason;

    /**
     * Typed Object, so the shape of the details member depends on whatever the caller passes in.
     */
    @SerializedName("details")
    private final Object details;

    @SerializedName("time_unix_epoch")
    private final long wallClockTime;

    public StartStopTuple(String deviceId, RecordingLevel recordingLevel, DriveStartStopMethod method,
            boolean isStart, long timestamp, int reason, Object details, long wallClockTime) {
        this.deviceId = deviceId;
        this.recordingLevel = recordingLevel;
        this.method = method;
        this.isStart = isStart;
        this.timestamp = timestamp;
        this.reason = reason;
        this.details = details;
        this.wallClockTime = wallClockTime;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final RecordingLevel getRecordingLevel() {
        return recordingLevel;
    }

    public final DriveStartStopMethod getMethod() {
        return method;
    }

    public final boolean isStart() {
        return isStart;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final int getReason() {
        return reason;
    }

    public final Object getDetails() {
        return details;
    }

    public final long getWallClockTime() {
        return wallClockTime;
    }

    @Override
    public String name() {
        // For example, isStart true labels the record start and false labels it stop; no other
        // label is possible.
        return isStart ? "start" : "stop";
    }

    @Override
    public String toString() {
        return "StartStopTuple(deviceId=" + deviceId + ", recordingLevel=" + recordingLevel + ", method=" + method
                + ", isStart=" + isStart + ", timestamp=" + timestamp + ", reason=" + reason + ", details=" + details
                + ", wallClockTime=" + wallClockTime + ')';
    }
}
