package com.dratetec.mobilesdk.sensorengine.internal

import android.Manifest
import app.sensor.PermissionAwareFlowSource

internal class ActivityRecognitionPermissionRequester(private val source: PermissionAwareFlowSource) {
    suspend operator fun invoke() {

        // From Q on, the platform permission is requested; older releases use the Play services
        // permission string.
        val permission = if (source.buildMaster.isApi29OrLater()) {
            Manifest.permission.ACTIVITY_RECOGNITION
        } else {
            "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
        }

        source.permissionWatcher.processStrings(listOf(permission))
    }
}
