/*
 * Calls the location source's permission watcher to wait on the
 * FusedLocationSource.REQUIRED_PERMISSIONS list; the collector argument is not read.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.FusedLocationSource
import kotlinx.coroutines.flow.FlowCollector

internal class TableFlushLambda(private val source: FusedLocationSource){
    suspend operator fun invoke(collector: FlowCollector<*>) {
        source.permissionWatcher.waitForGranted(FusedLocationSource.REQUIRED_PERMISSIONS as List<String>)
    }
}
