package com.dratetec.mobilesdk.sensorengine.internal

import app.geofence.GeofenceClient
import app.geofence.GeofenceClientImpl
import app.sensor.SdkLogger
import kotlin.collections.x_2
import kotlin.jvm.internal.Lambda

internal class GeofencePlantedLogger(
    client: GeofenceClientImpl
) : Lambda<Unit>(1), (Void?) -> Unit {
    val client: GeofenceClient = client

    /**
     * The Void argument is ignored. Each call logs one debug line tagged with the client's class
     * name.
     */
    override fun invoke(it: Void?) {
        SdkLogger.instance.logDebug(client.javaClass.simpleName,
            "Geofence planted",
            x_2.A1(),
            null)
    }
}
