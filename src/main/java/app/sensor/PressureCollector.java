/*
 * Converts Android pressure SensorEvent objects into PressureData records. It uses the same getter
 * pattern as the accelerometer collector, with its integer fixed at 6.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.hardware.SensorEvent;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.PressureData;

public final class PressureCollector extends BaseSensorCollector {

    public final SensorEventFlowSource sensorProvider;
    public final SensorEventMapper dataConverter;
    public final SystemClockTimeProvider timeProvider;
    public final int sensorType;

    public PressureCollector(
            SensorEventFlowSource sensorProvider,
            SensorEventMapper dataConverter, SystemClockTimeProvider timeProvider) {
        Intrinsics.checkNotNullParameter(sensorProvider, "sensorProvider");
        Intrinsics.checkNotNullParameter(dataConverter, "dataConverter");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        this.sensorProvider = sensorProvider;
        this.dataConverter = dataConverter;
        this.timeProvider = timeProvider;
        // Set to 6 in the constructor and returned only by getSamplingRate.
        this.sensorType = 6;
    }

    @Override
    public final BaseData toBaseData(SensorEventMapper mapper, SensorEvent event) {
        Intrinsics.checkNotNullParameter(mapper, "<this>");
        Intrinsics.checkNotNullParameter(event, "event");
        // Only values[0] is read and it is not negated, so a reading of 1013.2 becomes
        // PressureData(timestamp, 1013.2, "UNKNOWN", 0L). The mapper argument is null-checked but
        // not read.
        return new PressureData(event.timestamp, event.values[0], "UNKNOWN", 0L);
    }

    @Override
    public final SensorEventMapper getSensorType() {
        // Returns the dataConverter given to the constructor, not an integer.
        return this.dataConverter;
    }

    @Override
    public final int getSamplingRate() {
        return this.sensorType;
    }

    @Override
    public final SensorEventFlowSource getDataSource() {
        return this.sensorProvider;
    }

    @Override
    public final SystemClockTimeProvider getHandler() {
        return this.timeProvider;
    }
}
