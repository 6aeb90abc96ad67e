package com.dratetec.mobilesdk.sensorengine.internal.uploader.model;

/**
 * Outcome of one upload: done, try again later, or give up.
 */
public enum UploadResult {
    SUCCESS,
    RETRY,
    FAILURE
}
