/*
 * Collects gyroscope readings: the three getters expose the constructor's event source, mapper and
 * clock to BaseSensorCollector, and toBaseData converts each SensorEvent into GyroscopeData.
 * getSamplingRate returns the constant held in sensorType, and getSensorType returns the mapper
 * rather than a number.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.hardware.SensorEvent;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GyroscopeData;

public final class GyroscopeCollector extends BaseSensorCollector {
    public final SensorEventFlowSource sensorProvider;
    public final SystemClockTimeProvider timeProvider;
    public final SensorEventMapper dataConverter;
    public final int sensorType = 4;

    public GyroscopeCollector(SensorEventFlowSource sensorProvider, SensorEventMapper dataConverter, SystemClockTimeProvider timeProvider) {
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
        // Axes are copied as reported, e.g. values [0.01, -0.2, 0.3] become (0.01, -0.2, 0.3),
        // unlike GravityCollector, which negates them; the timestamp passes through, with
        // "UNKNOWN" and 0 in the last two fields.
        return new GyroscopeData(event.timestamp, event.values[0], event.values[1], event.values[2], "UNKNOWN", 0L);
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
