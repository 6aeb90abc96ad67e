/*
 * Snapshot of a trigger event's timestamp and sensor type, exposed through the TimeSource
 * accessors.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.hardware.Sensor;
import android.hardware.TriggerEvent;

public final class TriggerEventSample implements TimeSource {
    public final long timestamp;
    public final int sensorType;

    public TriggerEventSample(TriggerEvent triggerEvent) {
        Intrinsics.checkNotNullParameter(triggerEvent, "src");
        this.timestamp = triggerEvent.timestamp;
        Sensor sensor = triggerEvent.sensor;
        // An event that has no sensor gets -2 as its type.
        this.sensorType = sensor != null ? sensor.getType() : -2;
    }

    @Override // app.sensor.TimeSource
    public final int getCount() {
        return this.sensorType;
    }

    @Override // app.sensor.TimeSource
    public final long getTimeMillis() {
        // Returns the event's timestamp field exactly as copied, in whatever unit the event used;
        // getCount returns the sensor type.
        return this.timestamp;
    }
}
