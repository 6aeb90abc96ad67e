package com.dratetec.mobilesdk.sensorengine.internal

import android.content.IntentFilter
import androidx.car.app.b_2
import app.sensor.GeofenceEngine
import app.sensor.GeofenceEventReceiver
import app.sensor.ResultListener
import com.google.android.gms.location.GeofencingRequest
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import tasks.ListenerExecutor

/**
 * Registers a geofence request for the life of a producer scope and undoes the registration when
 * the scope closes.
 */
internal class GeofenceRequestRegistrar(
    private val engine: GeofenceEngine,
    private val geofenceRequest: GeofencingRequest
) {
    suspend operator fun invoke(producerScope: ProducerScope<Any?>) {
        val receiver = GeofenceEventReceiver(producerScope)

        // The receiver is registered before the request is sent, so no event that arrives early is
        // missed; it is not exported, so only this app can deliver to it.
        ContextCompat.registerReceiver(
            engine.context,
            receiver,
            IntentFilter(GeofenceEngine.receiverAction),
            engine.permissions.receiverPermission(),
            null,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // The pending intent is what the platform fires on a transition; the receiver above
        // listens for it.
        val task = engine.geofencingClient.addGeofences(geofenceRequest, engine.pendingIntent.value)
        task.addListener(b_2(12, task, producerScope))
        task.addExecutorListener(
            ListenerExecutor.INSTANCE,
            ResultListener(1, GeofenceRegistrationCallback(task))
        )

        // Suspends until the scope closes, then unregisters the receiver.
        producerScope.awaitClose(
            UnregisterLocationReceiver(engine, receiver)
        )
    }
}
