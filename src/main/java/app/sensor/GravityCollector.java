/*
 * Collects gravity readings: the three getters expose the constructor's event source, mapper and
 * clock to BaseSensorCollector, and toBaseData converts each SensorEvent into GravityData with
 * every axis sign-flipped. getSamplingRate returns the constant held in sensorType, and
 * getSensorType returns the mapper rather than a number.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.hardware.SensorEvent;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GravityData;

public final class GravityCollector extends BaseSensorCollector {
    public final SensorEventFlowSource sensorProvider;
    public final SystemClockTimeProvider timeProvider;
    public final SensorEventMapper dataConverter;
    public final int sensorType = 9;

    public GravityCollector(SensorEventFlowSource sensorProvider, SensorEventMapper dataConverter, SystemClockTimeProvider timeProvider) {
        Intrinsics.checkNotNullParameter(sensorProvider, "sensorProvider");
        Intrinsics.checkNotNullParameter(dataConverter, "dataConverter");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        this.sensorProvider = sensorProvider;
        this.dataConverter = dataConverter;
        this.timeProvider = timeProvider;
    }

    @Override
    public BaseData toBaseData(SensorEventMapper dataConverter, SensorEvent event) {
        Intrinsics.checkNotNullParameter(dataConverter, "<this>");
        Intrinsics.checkNotNullParameter(event, "event");
        // All three axes are negated, e.g. values [0.5, 9.8, -0.1] become (-0.5, -9.8, 0.1); the
        // event timestamp passes through, with the fixed label "UNKNOWN" and 0 filling the last
        // two fields.
        return new GravityData(event.timestamp, -event.values[0], -event.values[1], -event.values[2], "UNKNOWN", 0L);
    }

    @Override
    public SensorEventFlowSource getDataSource() {
        return this.sensorProvider;
    }

    @Override
    public SensorEventMapper getSensorType() {
        return this.dataConverter;
    }

    @Override
    public SystemClockTimeProvider getHandler() {
        return this.timeProvider;
    }

    @Override
    public int getSamplingRate() {
        return this.sensorType;
    }
}
