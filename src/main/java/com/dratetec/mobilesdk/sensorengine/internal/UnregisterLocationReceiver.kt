package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.GeofenceEventReceiver
import app.sensor.GeofencePlanter
import com.google.android.gms.internal.location.h_2

internal class UnregisterLocationReceiver(
    private val context: GeofencePlanter,
    private val receiver: GeofenceEventReceiver
) {
    operator fun invoke() {
        // Unregisters the broadcast receiver first, then passes the stored pending intent to the
        // client, which releases whatever it registered.
        context.getContext().unregisterReceiver(receiver)
        val client: h_2 = context.getClient()
        val value = context.getPendingIntent().value
        client.e(value)
    }
}
