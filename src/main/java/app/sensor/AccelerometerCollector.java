/*
 * Converts Android accelerometer SensorEvent objects into AccelerometerData records for the
 * BaseSensorCollector it extends. toBaseData builds one record from each event. The four
 * overridden getters return the event source, mapper and clock given to the constructor, plus the
 * integer fixed at 1.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.hardware.SensorEvent;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.AccelerometerData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;

public final class AccelerometerCollector extends BaseSensorCollector {

    public final SensorEventFlowSource sensorProvider;
    public final SensorEventMapper dataConverter;
    public final SystemClockTimeProvider timeProvider;
    /**
     * Set to 1 in the constructor and returned only by getSamplingRate.
     */
    public final int sensorType;

    public AccelerometerCollector(SensorEventFlowSource sensorProvider, SensorEventMapper dataConverter, SystemClockTimeProvider timeProvider) {
        Intrinsics.checkNotNullParameter(sensorProvider, "sensorProvider");
        Intrinsics.checkNotNullParameter(dataConverter, "dataConverter");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        this.sensorProvider = sensorProvider;
        this.dataConverter = dataConverter;
        this.timeProvider = timeProvider;
        this.sensorType = 1;
    }

    @Override
    public final BaseData toBaseData(SensorEventMapper mapper, SensorEvent event) {
        Intrinsics.checkNotNullParameter(mapper, "<this>");
        Intrinsics.checkNotNullParameter(event, "event");
        // Each axis is negated, so a reading of (0.5, -9.8, 0.0) is stored as (-0.5, 9.8, -0.0).
        // The event timestamp is kept, and "UNKNOWN" and 0L fill the last two fields. The mapper
        // argument is null-checked but not read.
        return new AccelerometerData(event.timestamp, -event.values[0], -event.values[1], -event.values[2], "UNKNOWN", 0L);
    }

    @Override
    public final SensorEventMapper getSensorType() {
        return this.dataConverter;
    }

    @Override
    public final int getSamplingRate() {
        // Returns the sensorType field, so this always gives 1.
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
