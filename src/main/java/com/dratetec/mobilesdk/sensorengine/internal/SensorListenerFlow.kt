/*
 * Bridges one Android sensor into a producer channel. A listener that writes to the channel is
 * registered for the default sensor of the requested type, and the call then suspends until the
 * channel closes, at which point ListenerUnregisterAction runs. A missing sensor or a refused
 * registration throws before any event is sent.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import android.hardware.SensorEvent
import app.sensor.SensorEventChannelListener
import app.sensor.SensorFlowProvider
import app.sensor.ValueSource as BaseSample
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.math.floor

internal suspend fun SensorFlowProvider.listenToSensor(
    producerScope: ProducerScope<SensorEvent>,
    sensorType: Int,
    frequency: BaseSample,
    exceptionHandler: (Throwable) -> Unit,
) {
    val listener = SensorEventChannelListener(producerScope, exceptionHandler)
    // getDefaultSensor returns null when the device has no sensor of this type, and that ends the
    // flow with SensorNullException.
    val sensor = sensorManager.getDefaultSensor(sensorType)
        ?: throw SensorNullException(sensorType)
    // For example, 50 Hz gives floor(1 / 50 × 1e6) = 20000 µs and 3 Hz gives 333333 µs; the result
    // is then narrowed to Int.
    val rate = frequency.value
    // Rate in Hz to sampling period in microseconds; -1 and 0 are passed through as is.
    val samplingTimeUs = (
        if (rate == -1.0) -1L
        else if (rate == 0.0) 0L
        else floor(1.0 / rate * 1E06).toLong()
    ).toInt()
    // Events are delivered on the provider's handler; a false return means the sensor was not
    // registered.
    val success = sensorManager.registerListener(
        listener,
        sensor,
        samplingTimeUs,
        handlerProvider.handler,
    )
    if (!success) {
        throw SensorRegistrationException(sensorType)
    }
    // Keeps the producer open until the collector cancels or the channel closes, so the listener
    // stays registered exactly that long.
    producerScope.awaitClose(ListenerUnregisterAction(this, listener))
}

/**
 * The callbackFlow block SensorFlowProvider.observeSensor builds: runs [listenToSensor] for one
 * sensor type at the configured rate, handing channel failures to [exceptionHandler].
 */
internal class SensorListenerFlow(
    private val provider: SensorFlowProvider,
    private val sensorType: Int,
    private val frequency: BaseSample,
    private val exceptionHandler: (Throwable) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (ProducerScope<SensorEvent>) -> Unit {
    override suspend fun invoke(producerScope: ProducerScope<SensorEvent>) {
        provider.listenToSensor(producerScope, sensorType, frequency, exceptionHandler)
    }
}
