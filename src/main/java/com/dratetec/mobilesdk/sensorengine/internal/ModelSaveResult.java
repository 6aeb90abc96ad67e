package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * Outcome of moving a downloaded model into storage; ModelSaveWorker maps it by ordinal to
 * success, retry and failure.
 */
public enum ModelSaveResult {
    SUCCESS,
    RETRY,
    FAILURE
}
