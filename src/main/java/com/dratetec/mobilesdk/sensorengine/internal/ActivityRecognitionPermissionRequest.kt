package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.PermissionAwareFlowSource

/**
 * Gates ACTIVITY_RECOGNITION permission.
 *
 * Uses the platform permission where it is supported, otherwise the GMS permission.
 */
private class ActivityRecognitionPermissionRequest(
    private val owner: PermissionAwareFlowSource,
) {
    suspend fun run() {
        // Manifest.permission.ACTIVITY_RECOGNITION exists from API 29; below that the GMS
        // permission string is requested.
        val permission = if (owner.buildMaster.isApi29OrLater()) {
            android.Manifest.permission.ACTIVITY_RECOGNITION
        } else {
            "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
        }

        owner.permissionWatcher.processStrings(listOf(permission))
    }
}
