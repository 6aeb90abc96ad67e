/*
 * Cleanup action that unregisters a location callback from the fused location client and blocks
 * until the removal finishes, logging any failure instead of throwing it.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SdkLogger
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.location.FusedLocationProviderClient
import kotlinx.coroutines.channels.ProducerScope

internal class RemoveLocationUpdatesAction(
    val locationClient: FusedLocationProviderClient,
    val request: LocationCallback,
    val callback: ProducerScope<*>,
) : () -> Unit {        override fun invoke() {
        try {
            val task = locationClient.removeLocationUpdates(request)
            // Tasks.await blocks the calling thread; on the main thread it throws
            // IllegalStateException, which the catch below only logs.
            Tasks.await(task)
        } catch (e: Exception) {
            SdkLogger.instance.logInfo(
                callback::class.java.simpleName,
                "Error removing location updates",
                emptyMap(),
                e,
            )
        }
    }
    }
