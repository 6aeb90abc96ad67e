package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.EventLogger
import app.sensor.LocationUpdatesRequest
import app.sensor.TaskUtils
import com.google.android.gms.internal.location.e_2
import com.google.android.gms.location.c_2
import kotlinx.coroutines.channels.m_2

/**
 * Removes location updates for the given request and blocks the caller until the client task
 * completes.
 */
internal class RemoveLocationUpdatesAction(
    val locationClient: c_2,
    val request: LocationUpdatesRequest,
    val callback: m_2<*>,
) : () -> Unit {        override fun invoke() {
        // Any failure while removing is only logged, so teardown goes on even if the client
        // rejects the request.
        try {
            val task = (locationClient as e_2).e(request)
            TaskUtils.await(task)
        } catch (e: Exception) {
            // The callback's class name is used as the log tag, so failures can be traced to the
            // owning collector.
            EventLogger.instance.logInfo(
                callback::class.java.simpleName,
                "Error removing location updates",
                emptyMap(),
                e,
            )
        }
    }
    }
