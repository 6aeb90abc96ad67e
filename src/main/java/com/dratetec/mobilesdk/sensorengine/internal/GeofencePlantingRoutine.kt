/*
 * Drives a geofence planter inside a caller's scope: it logs, launches two planter routines,
 * restores status, then suspends collecting the status flow through m_2; however collection ends,
 * geofences are removed and the end is logged.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.DeviceIdDataStoreImpl as GeofencePlanter
import app.sensor.SdkLogger
import androidx.datastore.core.m_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GeofencePlantingRoutine(private val planter: GeofencePlanter) {

    suspend fun run(scope: CoroutineScope) {
        try {
            SdkLogger.instance.logWarn(scope::class.java.simpleName, "Geofence planter planting", mapOf(), null)
            // These run in the caller's scope, so the finally below neither waits for nor cancels
            // them.
            scope.launch(block = PlanterPrimaryRoutine(planter))
            scope.launch(block = PlanterSecondaryRoutine(planter))
            planter.restoreStatus()
            m_2(planter.statusFlow, 9).collect(PlanterCollectRoutine(planter))
        } finally {
            // Runs on normal completion as well as on failure or cancellation.
            planter.removeGeofences2()
            SdkLogger.instance.logWarn(scope::class.java.simpleName, "Geofence planter done", mapOf(), null)
        }
    }
}
