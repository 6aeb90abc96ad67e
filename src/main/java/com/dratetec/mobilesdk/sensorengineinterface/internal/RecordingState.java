package com.dratetec.mobilesdk.sensorengineinterface.internal;

/**
 * The host's recording setting: record and upload, only collect, or only upload what was collected.
 */
public enum RecordingState {
    ON,
    COLLECT_ONLY,
    UPLOAD_ONLY
}
