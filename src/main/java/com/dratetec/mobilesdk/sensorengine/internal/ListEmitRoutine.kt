/*
 * Calls the permission watcher's waitForGranted with the fused location source's required
 * permissions, cast to a list of strings.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.FusedLocationSource
import kotlinx.coroutines.flow.FlowCollector

internal class ListEmitRoutine(private val owner: FusedLocationSource) {
    suspend fun run(collector: FlowCollector<Any?>) {
        owner.permissionWatcher.waitForGranted(FusedLocationSource.REQUIRED_PERMISSIONS as List<String>)
    }
}
