/*
 * Ends geofence monitoring: it first unregisters the broadcast receiver from the owner's context,
 * then asks the geofencing client to remove the geofences tied to the owner's pending intent.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.google.android.gms.location.GeofencingClient

import app.sensor.GeofenceEventReceiver
import app.sensor.DeviceIdDataStoreImpl as GeofencePlanter

internal class UnregisterLocationReceiver(
    private val context: GeofencePlanter,
    private val receiver: GeofenceEventReceiver
) : () -> Unit {
    override operator fun invoke() {
        context.context.unregisterReceiver(receiver)
        val client: GeofencingClient = context.geofenceClient
        val value = context.pendingIntent
        // The returned Task is not awaited, so removal may finish after invoke returns.
        client.removeGeofences(value)
    }
}
