/*
 * Success callback that writes the debug line "Geofence planted", tagged with the runtime class
 * name of the geofencing client, with no extra fields and no throwable.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.google.android.gms.location.GeofencingClient
import app.sensor.SdkLogger
import kotlin.jvm.internal.Lambda

internal class GeofencePlantedLogger(
    client: GeofencingClient
) : Lambda<Unit>(1), (Void?) -> Unit {
    val client: GeofencingClient = client

    override fun invoke(it: Void?) {
        SdkLogger.instance.logDebug(client.javaClass.simpleName,
            "Geofence planted",
            emptyMap(),
            null)
    }
}
