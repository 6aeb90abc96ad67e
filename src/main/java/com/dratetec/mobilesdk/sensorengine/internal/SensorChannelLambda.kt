/*
 * Bridges a trigger sensor into a channel producer. A SensorTriggerListener is bound to the
 * channel and registered for the default sensor of sensorType. The producer then suspends until
 * the channel closes.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEventSource
import app.sensor.SensorTriggerListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class SensorChannelLambda(
    private val sensorEventSource: SensorEventSource,
    private val sensorType: Int
) {
    suspend operator fun invoke(channel: ProducerScope<Any?>) {
        val listener = SensorTriggerListener(channel, sensorEventSource, sensorType)
        val sensorManager = sensorEventSource.sensorManager
        // If the device has no sensor of this type, the producer fails before anything is
        // registered.
        val receiver = sensorManager.getDefaultSensor(sensorType)
            ?: throw SensorNullException(sensorType)

        // A false return from requestTriggerSensor fails the producer with
        // SensorRegistrationException.
        val registered = sensorManager.requestTriggerSensor(listener, receiver)
        if (!registered) {
            throw SensorRegistrationException(sensorType)
        }

        val cancelTrigger = CancelTriggerSensor(sensorEventSource, listener)
        // Suspends until the channel closes or is cancelled, and only then runs cancelTrigger for
        // this listener.
        channel.awaitClose(cancelTrigger)
    }
}
