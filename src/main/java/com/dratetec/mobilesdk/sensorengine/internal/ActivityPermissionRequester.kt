package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ActivityPermissionSource
import kotlinx.coroutines.flow.FlowCollector

internal class ActivityPermissionRequester(
    private val source: ActivityPermissionSource
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // From Android Q the platform permission is used; older devices use the Play services
        // permission.
        val permission =
            if (source.device.isAtLeastQ()) {
                "android.permission.ACTIVITY_RECOGNITION"
            } else {
                "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
            }

        val permissionController = source.permissionController
        permissionController.request(listOf(permission))
    }
}
