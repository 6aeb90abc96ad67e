/*
 * Bridges a one-shot Android trigger sensor to a coroutine channel. Each trigger sends a sample
 * into the channel and then registers this listener again for the next event; a failed
 * re-registration closes the channel with its error.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.hardware.Sensor;
import android.hardware.TriggerEvent;
import android.hardware.TriggerEventListener;

import com.dratetec.mobilesdk.sensorengine.internal.SensorNullException;
import com.dratetec.mobilesdk.sensorengine.internal.SensorRegistrationException;

import org.jetbrains.annotations.NotNull;

public final class SensorTriggerListener extends TriggerEventListener {
    public final kotlinx.coroutines.channels.SendChannel channel;

    public final SensorEventSource sensorManagerHolder;

    public final int sensorType;

    public SensorTriggerListener(kotlinx.coroutines.channels.SendChannel channel, SensorEventSource sensorEventSource, int sensorType) {
        this.channel = channel;
        this.sensorManagerHolder = sensorEventSource;
        this.sensorType = sensorType;
    }

    @Override // android.hardware.TriggerEventListener
    public final void onTrigger(@NotNull TriggerEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        TriggerEventSample sample = new TriggerEventSample(event);
        kotlinx.coroutines.channels.SendChannel channel = this.channel;
        // It is outside the try, so the sample is sent before re-registration is attempted.
        channel.offer(sample);
        try {
            SensorEventSource sensorEventSource = this.sensorManagerHolder;
            int sensorType = this.sensorType;
            // Android cancels a trigger sensor request once it fires, so the request must be made
            // again for each event.
            Sensor sensor = sensorEventSource.sensorManager.getDefaultSensor(sensorType);
            if (sensor == null) {
                throw new SensorNullException(sensorType);
            }
            if (!sensorEventSource.sensorManager.requestTriggerSensor(this, sensor)) {
                throw new SensorRegistrationException(sensorType);
            }
        } catch (Exception exp) {
            // Closing with the exception ends the channel, so its receiver gets the
            // SensorNullException or SensorRegistrationException as the failure.
            channel.close(exp);
        }
    }
}
