package app.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlinx.coroutines.channels.SendChannel

/**
 * Sensor listener that hands every event to a channel. An event the channel refuses because it was
 * closed with a cause passes that cause to the exception handler; one refused by a full buffer is
 * dropped.
 */
class SensorEventChannelListener(
    private val channel: SendChannel<SensorEvent>,
    private val exceptionHandler: (Throwable) -> Unit,
) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        val result = channel.trySend(event)
        result.exceptionOrNull()?.let(exceptionHandler)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
