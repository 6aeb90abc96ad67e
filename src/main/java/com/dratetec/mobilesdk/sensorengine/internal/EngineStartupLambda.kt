/*
 * Startup step that calls locationPermissionWatcher.fetch() unless buildMaster.isApi34OrLater() is
 * true and CursorColumns.hasFlag finds 0x40000000 in the service info looked up for DwService. The
 * collector argument is not read; all work goes through the SessionStateSync members.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.talvario.drivewell.app.DwService
import app.sensor.CursorColumns
import app.sensor.SessionStateSync
import kotlinx.coroutines.flow.FlowCollector

internal class EngineStartupLambda(
    private val sessionStateSync: SessionStateSync,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<*>) {
        with(sessionStateSync) {
            // Fetch unless enabled and bit 0x40000000 is set in the looked-up value
            if (
                !buildMaster.isApi34OrLater() ||
                !CursorColumns.hasFlag(
                    manifestInfo.getServiceInfo(DwService::class.java),
                    0x40000000
                )
            ) {
                locationPermissionWatcher.fetch()
            }
        }
    }
}
