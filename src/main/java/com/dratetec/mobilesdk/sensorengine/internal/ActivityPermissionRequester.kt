/*
 * Chooses the activity-recognition permission string for the device's API level and hands it, as a
 * one-item list, to the source's permission watcher; the collector receives nothing.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.PermissionAwareFlowSource as ActivityPermissionSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

internal class ActivityPermissionRequester(
    private val source: ActivityPermissionSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // From API 29 the platform permission applies; earlier devices get the Play services name.
        val permission =
            if (source.buildMaster.isApi29OrLater()) {
                "android.permission.ACTIVITY_RECOGNITION"
            } else {
                "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
            }

        val permissionController = source.permissionWatcher
        permissionController.processStrings(listOf(permission))
    }
}
