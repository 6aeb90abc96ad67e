/*
 * Turns raw SensorEvent readings into UserAccelerationData and supplies BaseSensorCollector with
 * its pieces through the getter overrides. Those pieces are the event source, the mapper, the time
 * provider and a sampling rate fixed at 10. Conversion relies on the event alone.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.hardware.SensorEvent;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.UserAccelerationData;

public final class UserAccelerationCollector extends BaseSensorCollector {
    public final SystemClockTimeProvider timeProvider;
    public final SensorEventFlowSource sensorProvider;
    public final SensorEventMapper dataConverter;
    public final int bufferSize;

    @Override
    public final BaseData toBaseData(SensorEventMapper mapper, SensorEvent event) {
        // The mapper is only checked for null and plays no part in the conversion.
        Intrinsics.checkNotNullParameter(mapper, "<this>");
        Intrinsics.checkNotNullParameter(event, "event");
        float[] values = event.values;
        // Each axis is negated, so a reading of (1.5, -2.0, 0.3) becomes (-1.5, 2.0, -0.3). The
        // event timestamp is kept, the label is UNKNOWN and the last field is 0. values must hold
        // at least three entries, or this throws ArrayIndexOutOfBoundsException.
        return new UserAccelerationData(event.timestamp, -values[0], -values[1], -values[2], "UNKNOWN", 0L);
    }

    @Override
    public final SensorEventMapper getSensorType() {
        return dataConverter;
    }

    @Override
    public final int getSamplingRate() {
        // Reports the bufferSize field, which the constructor always sets to 10.
        return bufferSize;
    }

    @Override
    public final SensorEventFlowSource getDataSource() {
        return sensorProvider;
    }

    @Override
    public final SystemClockTimeProvider getHandler() {
        return timeProvider;
    }

    public UserAccelerationCollector(SensorEventFlowSource sensorProvider, SensorEventMapper dataConverter, SystemClockTimeProvider timeProvider) {
        super();
        Intrinsics.checkNotNullParameter(sensorProvider, "sensorProvider");
        Intrinsics.checkNotNullParameter(dataConverter, "dataConverter");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        this.sensorProvider = sensorProvider;
        this.dataConverter = dataConverter;
        this.timeProvider = timeProvider;
        this.bufferSize = 10;
    }
}
